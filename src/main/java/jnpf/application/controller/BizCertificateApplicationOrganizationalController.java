/*
 * Reads and saves the capital and shareholding details of a certificate application. GET returns
 * the entity the service finds for an application id and wraps it as success without any not-found
 * check. POST validates the request's application id, delegates the save to the service and
 * returns the service's boolean as the result payload.
 */
package jnpf.application.controller;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.annotation.Resource;

import jnpf.application.entity.BizCertificateApplicationOrganizationalEntity;
import jnpf.application.module.BizCertificateApplicationOrganizationalModule;
import jnpf.application.service.BizCertificateApplicationOrganizationalService;
import jnpf.base.ActionResult;

import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 资质申请单位的资本、股权情况(集成、印制) 前端控制器
 * </p>
 *
 */
@Api(tags = "资质申请单位的资本、股权情况(集成、印制)", value = "bizCertificateApplicationOrganizational")
@RestController
@RequestMapping("/api/biz/bizCertificateApplicationOrganizational")
public class BizCertificateApplicationOrganizationalController {

    @Resource
    private BizCertificateApplicationOrganizationalService bizCertificateApplicationOrganizationalService;

    /**
     * applicationId is bound from the query parameter, and neither its presence nor its blankness
     * is checked before the lookup.
     */
    @ApiOperation("通过申请数据Id查询资本、股权结构信息")
    @GetMapping("queryByApplicationId")
    public ActionResult<BizCertificateApplicationOrganizationalEntity> queryByApplicationId(String applicationId){
        BizCertificateApplicationOrganizationalEntity bizCertificateApplicationOrganizationalEntity = bizCertificateApplicationOrganizationalService.queryByApplicationId(applicationId);
        return ActionResult.success(bizCertificateApplicationOrganizationalEntity);
    }

    @ApiOperation("新增、修改资本、股权结构信息")
    @PostMapping("saveOrUpdateDate")
    public ActionResult<Boolean> saveOrUpdateDate(@RequestBody BizCertificateApplicationOrganizationalModule bizCertificateApplicationOrganizationalModule) {
        // A missing body or a blank applicationId returns a failure result without touching the
        // service, because the save is keyed on that id. A false from the service still comes back
        // as a success result, with false as its data.
        if(bizCertificateApplicationOrganizationalModule == null || !StringUtils.hasText(bizCertificateApplicationOrganizationalModule.getApplicationId())){
            return ActionResult.fail("参数传递错误！");
        }
        boolean b = bizCertificateApplicationOrganizationalService.saveOrUpdateDate(bizCertificateApplicationOrganizationalModule);
        return ActionResult.success(b);
    }
}
