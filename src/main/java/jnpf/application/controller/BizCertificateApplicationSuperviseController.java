/*
 * Reads and saves the secrecy-supervision record of a certificate application, keeping one record
 * per application on the save path. Saving first looks up the existing record by application id
 * and reuses its id, so the following saveOrUpdate writes over that record instead of adding
 * another.
 */
package jnpf.application.controller;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.annotation.Resource;

import jnpf.application.entity.BizCertificateApplicationSuperviseEntity;
import jnpf.application.service.BizCertificateApplicationSuperviseService;
import jnpf.base.ActionResult;

import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 资质申请的保密监管管理
 *
 */
@RestController
@Api(tags = "资质申请的保密监管管理", value = "bizCertificateApplicationSupervise")
@RequestMapping("/api/biz/bizCertificateApplicationSupervise")
public class BizCertificateApplicationSuperviseController {
    @Resource
    private BizCertificateApplicationSuperviseService bizCertificateApplicationSuperviseService;

    /**
     * 通过申请数据Id查询保密监管管理信息
     *
     * @param applicationId 父级ApplicationId
     * @return 保密监管管理信息结果
     */
   @GetMapping("queryByApplicationId")
    @ApiOperation(value = "通过申请数据Id查询保密监管管理信息")
    public ActionResult<BizCertificateApplicationSuperviseEntity> queryByApplicationId(String applicationId) {
       // No check on applicationId here: it is passed to the service as received, and the result
       // is returned as a success whatever it is.
       BizCertificateApplicationSuperviseEntity bizCertificateApplicationSuperviseEntity = bizCertificateApplicationSuperviseService.queryByApplicationId(applicationId);
        return ActionResult.success(bizCertificateApplicationSuperviseEntity);
    }

    /**
     * 修改资质申请保密监管管理信息
     *
     * @param bizCertificateApplicationSuperviseEntity 操作时所需要的单条数据
     * @return 单条操作结果
     */
    @PostMapping("insertOrUpdateSupervise")
    @ApiOperation(value = "修改资质申请保密监管管理信息")
    public ActionResult<Boolean> insertOrUpdateSupervise(@RequestBody BizCertificateApplicationSuperviseEntity bizCertificateApplicationSuperviseEntity) {
        if (bizCertificateApplicationSuperviseEntity == null || !StringUtils.hasText(bizCertificateApplicationSuperviseEntity.getApplicationId())){
            return ActionResult.fail("参数传递错误!");
        }
        // The client does not need to know the record id: when the stored record for this
        // application has an id, it is copied onto the incoming entity; otherwise the entity keeps
        // whatever id it carried.
        BizCertificateApplicationSuperviseEntity temp = bizCertificateApplicationSuperviseService.queryByApplicationId(bizCertificateApplicationSuperviseEntity.getApplicationId());
        if (StringUtils.hasText(temp.getId())) {
            bizCertificateApplicationSuperviseEntity.setId(temp.getId());
        }
        // The service's boolean comes back as data inside a successful response, so false still
        // arrives as success.
        boolean saved = bizCertificateApplicationSuperviseService.saveOrUpdate(bizCertificateApplicationSuperviseEntity);
        return ActionResult.success(saved);
    }

}
