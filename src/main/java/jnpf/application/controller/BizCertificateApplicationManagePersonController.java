/*
 * Lists and saves the management-staff records attached to a certificate application. The GET
 * endpoint forwards the application id to the service and returns its list. The POST endpoint
 * checks that an application id is present and then hands the whole request object to the service,
 * which does the actual save and reports the outcome.
 */
package jnpf.application.controller;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.annotation.Resource;

import jnpf.application.entity.BizCertificateApplicationManagePersonEntity;
import jnpf.application.module.BizCertificateApplicationManagePersonModule;
import jnpf.application.service.BizCertificateApplicationManagePersonService;
import jnpf.base.ActionResult;

import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 资质申请的管理人员信息 前端控制器
 * </p>
 *
 */
@Api(tags = "资质申请的管理人员信息", value = "bizCertificateApplicationManagePerson")
@RestController
@RequestMapping("/api/biz/bizCertificateApplicationManagePerson")
public class BizCertificateApplicationManagePersonController {

    @Resource
    private BizCertificateApplicationManagePersonService bizCertificateApplicationManagePersonService;

    /**
     * The id comes from the query parameter and is not validated here, so a request without that
     * parameter reaches the service with null.
     */
    @ApiOperation("通过申请数据Id查询单位管理人员")
    @GetMapping("queryByApplicationId")
    public ActionResult<List<BizCertificateApplicationManagePersonEntity>> queryByApplicationId(String applicationId){
        List<BizCertificateApplicationManagePersonEntity> bizCertificateApplicationManagePersonEntities = bizCertificateApplicationManagePersonService.queryByApplicationId(applicationId);
        return ActionResult.success(bizCertificateApplicationManagePersonEntities);
    }

    @ApiOperation("新增、修改单位管理人员")
    @PostMapping("saveOrUpdateDateByApplicationId")
    public ActionResult<Boolean> saveOrUpdateDateByApplicationId(@RequestBody BizCertificateApplicationManagePersonModule bizCertificateApplicationManagePersonModule) {
        // This guard means the service is only called with a non-null body that carries a
        // non-blank applicationId. Whatever the service returns is passed back inside a success
        // result, so a false outcome is not turned into a failure response.
        if(bizCertificateApplicationManagePersonModule == null || !StringUtils.hasText(bizCertificateApplicationManagePersonModule.getApplicationId())){
            return ActionResult.fail("参数传递错误！");
        }
        Boolean b = bizCertificateApplicationManagePersonService.saveOrUpdateDateByApplicationId(bizCertificateApplicationManagePersonModule);
        return ActionResult.success(b);
    }
}
