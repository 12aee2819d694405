/*
 * Exposes one read endpoint that returns the address records of a single qualification
 * application, delegating the lookup to the injected service and wrapping the resulting list in an
 * ActionResult.
 */
package jnpf.application.controller;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.annotation.Resource;

import jnpf.application.entity.BizCertificateApplicationAddressRelationEntity;
import jnpf.application.service.BizCertificateApplicationAddressRelationService;
import jnpf.base.ActionResult;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @className: BizCertificateApplicationAddressRelationController
 * @description: 资质申请的地址信息
 */
@Api(tags = "资质申请的地址信息", value = "bizCertificateApplicationAddressRelation")
@RestController
@RequestMapping("/api/biz/bizCertificateApplicationAddressRelation")
public class BizCertificateApplicationAddressRelationController {

    @Resource
    private BizCertificateApplicationAddressRelationService bizCertificateApplicationAddressRelationService;

    @ApiOperation("通过申请数据Id查询地址信息")
    @GetMapping("queryByApplicationId")
    public ActionResult<List<BizCertificateApplicationAddressRelationEntity>> queryByApplicationId(String applicationId) {
        // applicationId is bound from the request parameter of the same name and passed straight
        // to the service. Whatever list the service returns, including an empty one, becomes the
        // success payload.
        List<BizCertificateApplicationAddressRelationEntity> list = bizCertificateApplicationAddressRelationService.queryByApplicationId(applicationId);
        return ActionResult.success(list);
    }
}
