/*
 * Maps a row of biz_basic_file_ml, which is a tree of required attachment folders. A row points to
 * its parent by holding the parent's code in parentCode, and garde records how deep the row sits
 * in the tree.
 */
package jnpf.application.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import lombok.Data;

/**
 * 附件目录要求表
 */
@Data
@ApiModel("附件目录要求表")
@TableName("biz_basic_file_ml")
public class BizBasicFileMlEntity implements Serializable {

    /**
     * MyBatis-Plus generates a UUID string for this key on insert when the field is left null.
     */
    @ApiModelProperty("ID")
    @TableId(value = "f_id", type = IdType.ASSIGN_UUID)
    private String id;

    @ApiModelProperty("目录编码")
    @TableField("f_code")
    private String code;

    /**
     * Holds the code of the parent folder, matching the code column of another row.
     */
    @ApiModelProperty("上级目录编码")
    @TableField("f_parent_code")
    private String parentCode;

    @ApiModelProperty("目录名称")
    @TableField("f_name")
    private String name;

    @ApiModelProperty("资质类型")
    @TableField("f_certificate_type")
    private String certificateType;

    @ApiModelProperty("序号")
    @TableField("f_sequence")
    private Integer sequence;

    /**
     * Depth of the folder in the tree; the property text lists the values 1, 2 and 3.
     */
    @ApiModelProperty("目录层级 1/2/3")
    @TableField("f_garde")
    private Integer garde;
}
