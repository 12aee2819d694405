/*
 * Adds the creator name and the last-modification audit columns on top of SupperEntity's id and
 * creation columns, each marked for filling on insert or on update. Equality includes the
 * inherited fields.
 */
package jnpf.util.entity;

import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.TableField;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class BaseEntity extends SupperEntity {

    @TableField(value = "F_CREATORUSERREALNAME", fill = FieldFill.INSERT)
    private String creatorUserRealName;

    @TableField(value = "F_LASTMODIFYTIME", fill = FieldFill.UPDATE)
    private Date lastModifyTime;

    @TableField(value = "F_LASTMODIFYUSERID", fill = FieldFill.UPDATE)
    private String lastModifyUserId;

    @TableField(value = "F_LASTMODIFYUSERREALNAME", fill = FieldFill.UPDATE)
    private String lastModifyUserRealName;
}
