/*
 * Pairs a project record with its company entity for one combined view.
 */
package jnpf.manage.vo;

import io.swagger.annotations.ApiModelProperty;

import jnpf.basic.entity.BizCompanyEntity;
import jnpf.manage.entity.BizProjectRecord;
import lombok.Data;

@Data
public class ProjectRecordViewVo {
    @ApiModelProperty("基础信息")
    BizProjectRecord projectRecord;

    @ApiModelProperty("单位信息（本地备案才有数据）")
    BizCompanyEntity bizCompanyEntity;
}
