/*
 * Reads and saves the unit's system-construction records for a qualification application,
 * delegating both operations to one service. The save endpoint unpacks its module into the
 * applicationId and the entity list and passes them to the service separately.
 */
package jnpf.application.controller;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.annotation.Resource;

import jnpf.application.entity.BizCertificateApplicationBmSystemEntity;
import jnpf.application.module.BizCertificateApplicationBmSystemModule;
import jnpf.application.service.BizCertificateApplicationBmSystemService;
import jnpf.base.ActionResult;

import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @className: BizCertificateApplicationBmSystemController
 * @description: 资质申请-单位制度建设情况
 */
@Api(tags = "资质申请-单位制度建设情况")
@RestController
@RequestMapping("/api/biz/bizCertificateApplicationBmSystem")
public class BizCertificateApplicationBmSystemController {

    @Resource
    private BizCertificateApplicationBmSystemService bizCertificateApplicationBmSystemService;

    @ApiOperation("通过申请数据Id查询单位制度建设情况")
    @GetMapping("queryByApplicationId")
    public ActionResult<List<BizCertificateApplicationBmSystemEntity>> queryByApplicationId(String applicationId) {
        // The service's list is returned unchanged as the payload, whether or not it is empty.
        List<BizCertificateApplicationBmSystemEntity> bizCertificateApplicationBmSystemEntities = bizCertificateApplicationBmSystemService.queryByApplicationId(applicationId);
        return ActionResult.success(bizCertificateApplicationBmSystemEntities);
    }

    @ApiOperation("新增、修改单位制度建设情况")
    @PostMapping("saveOrUpdateDateByApplicationId")
    public ActionResult<Boolean> saveOrUpdateDateByApplicationId(@RequestBody BizCertificateApplicationBmSystemModule bizCertificateApplicationBmSystemModule) {
        // The body is checked for null before its getters run. The applicationId is checked only
        // after both fields are read, and the entity list itself is forwarded without validation.
        if(bizCertificateApplicationBmSystemModule == null){
            return ActionResult.fail("参数传递错误！");
        }
        String applicationId = bizCertificateApplicationBmSystemModule.getApplicationId();
        List<BizCertificateApplicationBmSystemEntity> bizCertificateApplicationBmSystemEntities = bizCertificateApplicationBmSystemModule.getBizCertificateApplicationBmSystemEntities();
        if(!StringUtils.hasText(applicationId)){
            return ActionResult.fail("参数传递错误！");
        }
        // A false result from the service is still returned inside a success response, so callers
        // must read the Boolean payload to learn the outcome.
        Boolean b = bizCertificateApplicationBmSystemService.insertOrUpdateByApplicationId(bizCertificateApplicationBmSystemEntities, applicationId);
        return ActionResult.success(b);
    }



}
