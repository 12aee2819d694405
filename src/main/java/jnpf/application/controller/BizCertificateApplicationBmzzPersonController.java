/*
 * Exposes one read-only HTTP endpoint that returns the full-time secrecy staff records stored for
 * a certificate application. It hands the lookup to the injected service and wraps the resulting
 * list in a success result.
 */
package jnpf.application.controller;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.annotation.Resource;

import jnpf.application.entity.BizCertificateApplicationBmzzPersonEntity;
import jnpf.application.service.BizCertificateApplicationBmzzPersonService;
import jnpf.base.ActionResult;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 资质申请保密专职人员信息 前端控制器
 * </p>
 *
 */
@Api(tags = "资质申请保密专职人员信息", value = "bizCertificateApplicationBmzzPerson")
@RestController
@RequestMapping("/api/biz/bizCertificateApplicationBmzzPerson")
public class BizCertificateApplicationBmzzPersonController {

    @Resource
    private BizCertificateApplicationBmzzPersonService bizCertificateApplicationBmzzPersonService;

    /**
     * applicationId is bound from the query parameter of the same name and passed on unchecked, so
     * a request without that parameter reaches the service with null.
     */
    @ApiOperation("通过申请数据Id查询保密专职人员信息")
    @GetMapping("queryByApplicationId")
    public ActionResult<List<BizCertificateApplicationBmzzPersonEntity>> queryByApplicationId(String applicationId){
        List<BizCertificateApplicationBmzzPersonEntity> bizCertificateApplicationBmzzPersonEntities = bizCertificateApplicationBmzzPersonService.queryByApplicationId(applicationId);
        return ActionResult.success(bizCertificateApplicationBmzzPersonEntities);
    }
}
