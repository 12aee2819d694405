/*
 * Handles the other certificates held by an applicant. One endpoint lists them by application id.
 * The other passes a module object carrying an application id to the service, which inserts or
 * updates the certificates for that application. The controller only validates input and wraps the
 * service result.
 */
package jnpf.application.controller;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.annotation.Resource;

import jnpf.application.entity.BizCertificateOfApplicationEntity;
import jnpf.application.module.BizCertificateOfApplicationModule;
import jnpf.application.service.BizCertificateOfApplicationService;
import jnpf.base.ActionResult;

import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 资质申请的其他资质情况
 *
 */
@RestController
@Api(tags = "资质申请的其他资质情况", value = "bizCertificateOfApplication")
@RequestMapping("/api/biz/bizCertificateOfApplication")
public class BizCertificateOfApplicationController{

    @Resource
    private BizCertificateOfApplicationService bizCertificateOfApplicationService;

    /**
     * 通过申请数据Id查询其他资质情况
     *
     * @param applicationId 父级ApplicationId
     * @return 其他资质情况结果
     */
    @GetMapping("queryByApplicationId")
    @ApiOperation(value = "通过申请数据Id查询其他资质情况")
    public ActionResult<List<BizCertificateOfApplicationEntity>> queryByApplicationId(String applicationId) {
        // The application id is not validated on this read path; it is forwarded to the service as
        // received.
        List<BizCertificateOfApplicationEntity> bizCertificateOfApplicationEntities = bizCertificateOfApplicationService.queryByApplicationId(applicationId);
        return ActionResult.success(bizCertificateOfApplicationEntities);
    }

    /**
     * 新增、修改其他资质信息
     *
     * @param bizCertificateOfApplicationModule 操作时所需要的单条数据
     * @return 单条操作结果
     */
    @PostMapping("insertOrUpdateCertificateByApplicationId")
    @ApiOperation(value = "新增、修改其他资质信息")
    public ActionResult<Boolean> insertOrUpdateCertificateByApplicationId(@RequestBody BizCertificateOfApplicationModule bizCertificateOfApplicationModule) {
        // A missing body or a blank application id fails before the service is called, because the
        // write is keyed to that id.
        if (bizCertificateOfApplicationModule == null || !StringUtils.hasText(bizCertificateOfApplicationModule.getApplicationId())){
            return ActionResult.fail("参数传递错误!");
        }
        // The boolean from the service is returned as data of a successful response, so a false
        // result still arrives as success.
        boolean b = bizCertificateOfApplicationService.insertOrUpdateCertificateByApplicationId(bizCertificateOfApplicationModule);
        return ActionResult.success(b);
    }
}
