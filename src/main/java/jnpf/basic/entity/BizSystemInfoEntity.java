/*
 * Maps one row of table biz_system_info, the system's about information, to an object MyBatis-Plus
 * reads and writes; @TableField binds each field to its column, and Lombok's @Data supplies the
 * accessors.
 */
package jnpf.basic.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import jnpf.util.entity.BaseEntity;

import lombok.Data;

/**
 * 系统关于信息
 */
@Data
@ApiModel("BizSystemInfoEntity")
@TableName("biz_system_info")
public class BizSystemInfoEntity extends BaseEntity {

    @ApiModelProperty("系统名称")
    @TableField("f_system_name")
    private String systemName;

    @ApiModelProperty("系统版本")
    @TableField("f_system_version")
    private String systemVersion;

    @ApiModelProperty("版权信息")
    @TableField("f_copyright")
    private String copyright;

    @ApiModelProperty("联系方式")
    @TableField("f_contact")
    private String contact;
}
