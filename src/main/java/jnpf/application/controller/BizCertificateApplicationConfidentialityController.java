/*
 * Reads and upserts the confidentiality-responsibility record that belongs to a certificate
 * application. The GET endpoint returns the record the service finds by application id. The POST
 * endpoint first looks up that same record and reuses its id, so repeated saves of the form update
 * the stored record instead of adding another. Both paths depend on the service's
 * queryByApplicationId returning either one entity or null.
 */
package jnpf.application.controller;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.annotation.Resource;

import jnpf.application.entity.BizCertificateApplicationConfidentialityEntity;
import jnpf.application.service.BizCertificateApplicationConfidentialityService;
import jnpf.base.ActionResult;

import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 资质申请的保密责任落实与监督保障情况 前端控制器
 * </p>
 *
 */
@Api(tags = "资质申请的保密责任落实与监督保障情况", value = "bizCertificateApplicationConfidentiality")
@RestController
@RequestMapping("/api/biz/bizCertificateApplicationConfidentiality")
public class BizCertificateApplicationConfidentialityController {

    @Resource
    private BizCertificateApplicationConfidentialityService bizCertificateApplicationConfidentialityService;

    /**
     * No not-found handling is added here, so whatever the service returns, including null, is
     * wrapped as a success result.
     */
    @ApiOperation("通过申请数据Id查询保密责任落实与监督保障情况")
    @GetMapping("queryByApplicationId")
    public ActionResult<BizCertificateApplicationConfidentialityEntity> queryByApplicationId(String applicationId){
        BizCertificateApplicationConfidentialityEntity bizCertificateApplicationConfidentialityEntity = bizCertificateApplicationConfidentialityService.queryByApplicationId(applicationId);
        return ActionResult.success(bizCertificateApplicationConfidentialityEntity);
    }

    @ApiOperation("修改资质申请保密责任落实与监督保障情况")
    @PostMapping("insertOrUpdateConfidentiality")
    public ActionResult<Boolean> insertOrUpdateConfidentiality(@RequestBody BizCertificateApplicationConfidentialityEntity bizCertificateApplicationConfidentialityEntity) {
        // An absent body or a blank applicationId is rejected before any database work, because
        // that id is the only key used to find the existing record.
        if(bizCertificateApplicationConfidentialityEntity == null || !StringUtils.hasText(bizCertificateApplicationConfidentialityEntity.getApplicationId())){
            return ActionResult.fail("参数传递错误!");
        }
        // This lookup decides between update and insert. When a stored record exists, its id is
        // copied onto the incoming entity so saveOrUpdate overwrites that row. When none exists,
        // whatever id the client sent is kept as it is.
        BizCertificateApplicationConfidentialityEntity temp = bizCertificateApplicationConfidentialityService.queryByApplicationId(bizCertificateApplicationConfidentialityEntity.getApplicationId());
        if(temp != null && StringUtils.hasText(temp.getId())){
            bizCertificateApplicationConfidentialityEntity.setId(temp.getId());
        }
        boolean b = bizCertificateApplicationConfidentialityService.saveOrUpdate(bizCertificateApplicationConfidentialityEntity);
        return ActionResult.success(b);
    }
}
