/*
 * Company registration details returned to callers as a Swagger-documented model; Lombok @Data
 * generates getters, setters, equals, hashCode and toString for every field.
 */
package jnpf.basic.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
@ApiModel("返回单位注册信息")
public class CompanyVo {

    @ApiModelProperty("单位名称")
    private String name;

    @ApiModelProperty("单位简称")
    private String jc;

    @ApiModelProperty("统一社会信用代码")
    private String socialCreditCode;

    @ApiModelProperty("计算机配置")
    private String computerInfo;

    @ApiModelProperty("操作系统")
    private String operatingSystem;

    @ApiModelProperty("单位联系人")
    private String companyTelPerson;

    @ApiModelProperty("单位联系电话")
    private String companyTel;

    @ApiModelProperty("单位座机")
    private String companyLandline;

    @ApiModelProperty("单位邮箱")
    private String companyMailbox;

    @ApiModelProperty("单位传真")
    private String companyFax;

    @ApiModelProperty("账号")
    private String account;

    @ApiModelProperty("密码")
    private String password;

    /**
     * A boxed Integer, so step can be null when no position is set, which is distinct from 0.
     */
    @ApiModelProperty("当前处于的位置")
    private Integer step;

    /**
     * Authorization state is a free-form String, not a Boolean, and no set of allowed values is
     * enforced here.
     */
    @ApiModelProperty("是否授权")
    private String status;

}
