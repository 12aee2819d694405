/*
 * MyBatis-Plus entity for the biz_language_info_relation table, linking one common-phrase record
 * (f_language_info_id) to a sequence number (f_sequence). Lombok @Data generates the accessors,
 * and any shared columns come from SupperEntity.
 */
package jnpf.basic.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import jnpf.util.entity.SupperEntity;
import lombok.Data;

@Data
@ApiModel("BizLanguageInfoRelationEntity")
@TableName("biz_language_info_relation")
public class BizLanguageInfoRelationEntity extends SupperEntity {


    private static final long serialVersionUID = -38005440226926254L;


    @ApiModelProperty("常用语ID")
    @TableField("f_language_info_id")
    private String languageInfoId;

    /**
     * The sequence number is boxed as Integer, so a null column value maps to null rather than 0.
     */
    @ApiModelProperty("序号")
    @TableField("f_sequence")
    private Integer sequence;
}
