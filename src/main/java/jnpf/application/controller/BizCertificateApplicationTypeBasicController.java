/*
 * Exposes one read-only endpoint that returns the business-type basic information rows of a
 * certificate application, looked up by application id through its service and wrapped in
 * ActionResult.
 */
package jnpf.application.controller;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.annotation.Resource;

import jnpf.application.entity.BizCertificateApplicationTypeBasicEntity;
import jnpf.application.service.BizCertificateApplicationTypeBasicService;
import jnpf.base.ActionResult;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 资质申请业务类型的基本信息
 *
 */
@RestController
@Api(tags = "资质申请业务类型的基本信息", value = "bizCertificateApplicationTypeBasic")
@RequestMapping("/api/biz/bizCertificateApplicationTypeBasic")
public class BizCertificateApplicationTypeBasicController {

    @Resource
    private BizCertificateApplicationTypeBasicService bizCertificateApplicationTypeBasicService;

    /**
     * 通过申请数据Id查询业务类型的基本信息
     *
     * @param applicationId 父级ApplicationId
     * @return 业务类型的基本信息结果
     */
    @GetMapping("queryByApplicationId")
    @ApiOperation(value = "通过申请数据Id查询业务类型的基本信息")
    public ActionResult<List<BizCertificateApplicationTypeBasicEntity>> queryByApplicationId(String applicationId) {
        // Unlike the self-check endpoints, the id is not checked for blank here; it goes to the
        // service unchanged and the returned list is wrapped as a success.
        List<BizCertificateApplicationTypeBasicEntity> bizCertificateApplicationTypeBasicEntities = bizCertificateApplicationTypeBasicService.queryByApplicationId(applicationId);
        return ActionResult.success(bizCertificateApplicationTypeBasicEntities);
    }

}
