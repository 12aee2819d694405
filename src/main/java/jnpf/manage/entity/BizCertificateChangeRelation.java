package jnpf.manage.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * 资质变更、证书关系表
 */
@TableName("biz_certificate_change_relation")
@Data
@ApiModel(value = "资质变更、证书关系表", description = "")
public class BizCertificateChangeRelation {

    /**
     * ID
     */
    @ApiModelProperty(value = "ID", notes = "")
    @TableId(value = "f_id", type = IdType.ASSIGN_UUID)
    private String id;

    /**
     * 资质变更ID
     */
    @ApiModelProperty(value = "资质变更ID", notes = "")
    @TableField(value = "f_Change_Id")
    private String changeId;

    /**
     * 资质证书ID
     */
    @ApiModelProperty(value = "资质证书ID", notes = "")
    @TableField(value = "f_Certificate_Id")
    private String certificateId;

}
