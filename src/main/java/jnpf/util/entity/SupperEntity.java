/*
 * Root of the entity hierarchy. MyBatis-Plus assigns the primary key a UUID on insert when the id
 * is left null. The creation time and creator id columns are marked for filling on insert.
 */
package jnpf.util.entity;

import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

@Data
public class SupperEntity implements Serializable {

    @TableId(value = "F_ID", type = IdType.ASSIGN_UUID)
    private String id;

    @TableField(value = "F_CREATORTIME", fill = FieldFill.INSERT)
    private Date creatorTime;

    @TableField(value = "F_CREATORUSERID", fill = FieldFill.INSERT)
    private String creatorUserId;
}
