/*
 * Carries the request body for a qualification change application: applicant contact details, the
 * change type, the list of change detail entities, new attachments and attachment ids to remove on
 * edit. Lombok @Data supplies the accessors, equals, hashCode and toString.
 */
package jnpf.manage.module;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;
import java.util.List;

import jnpf.basic.module.BizAttachmentModule;
import jnpf.manage.entity.BizCertificateChangeDetail;

import lombok.Data;

@Data
@ApiModel("资质变更新增对象")
public class BizCertificateChangeModule {

    @ApiModelProperty(value = "id(修改时传入)", notes = "")
    private String id;

    /**
     * Unlike the annual report's submit date, this Date carries no format annotation, so JSON and
     * form binding fall back to their default date handling.
     */
    @ApiModelProperty(value = "变更申请时间", notes = "")
    private Date applicationDate;

    @ApiModelProperty(value = "授权联系人", notes = "")
    private String person;

    @ApiModelProperty(value = "授权联系人联系电话", notes = "")
    private String personTel;

    @ApiModelProperty(value = "联系人职务", notes = "")
    private String personJob;

    @ApiModelProperty(value = "传真", notes = "")
    private String fax;

    @ApiModelProperty(value = "类型 1军工 2集成印制", notes = "")
    private Integer type;

    @ApiModelProperty(value = "变更信息", notes = "")
    private List<BizCertificateChangeDetail> bizCertificateChangeDetails;

    @ApiModelProperty("新增附件 fileType 需要把获取的文件fileCode 传入到fileType中")
    private List<BizAttachmentModule> bizAttachmentModuleList;

    @ApiModelProperty("修改时，删除附件的id")
    private List<String> deleteAttachmentsIds;


    @ApiModelProperty(value = "生成报告表code  ", notes = "")
    private String typeCode;
}
