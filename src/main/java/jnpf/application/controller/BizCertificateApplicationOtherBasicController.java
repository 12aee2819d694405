/*
 * REST endpoints that read and save the supplementary "other basic" record of a certificate
 * application, one record per application id, in two variants (Jg and JcYz), each with its own
 * service. The read endpoints pass the application id straight to the matching service and wrap
 * the result in a success response. The save endpoints first look up the stored record for the
 * same application id and reuse its id, so a save aims at the existing row instead of the id the
 * client sent.
 */
package jnpf.application.controller;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.annotation.Resource;

import jnpf.application.entity.BizCertificateApplicationOtherBasicJcYzEntity;
import jnpf.application.entity.BizCertificateApplicationOtherBasicJgEntity;
import jnpf.application.service.BizCertificateApplicationOtherBasicJcYzService;
import jnpf.application.service.BizCertificateApplicationOtherBasicJgService;
import jnpf.base.ActionResult;

import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * Both variants share one base path and differ only in the final path segment.
 */
@Api(tags = "资质申请主数据的其他信息", value = "bizCertificateApplicationOtherBasic")
@RestController
@RequestMapping("/api/biz/bizCertificateApplicationOtherBasic")
public class BizCertificateApplicationOtherBasicController {


    /**
     * Serves the Jg variant: its lookup by application id and its save.
     */
    @Resource
    private BizCertificateApplicationOtherBasicJgService bizCertificateApplicationOtherBasicJgService;

    /**
     * Serves the JcYz variant, used in the same way as the Jg service.
     */
    @Resource
    private BizCertificateApplicationOtherBasicJcYzService bizCertificateApplicationOtherBasicJcYzService;

    @ApiOperation("通过申请数据Id查询申请主数据的其他信息(军工)")
    @GetMapping("queryByApplicationIdOfJg")
    public ActionResult<BizCertificateApplicationOtherBasicJgEntity> queryByApplicationIdOfJg(String applicationId) {
        // The service's result goes into the success response unchanged, so a lookup that finds
        // nothing is still reported as success.
        BizCertificateApplicationOtherBasicJgEntity bizCertificateApplicationOtherBasicJgEntity = bizCertificateApplicationOtherBasicJgService.queryByApplicationId(applicationId);
        return ActionResult.success(bizCertificateApplicationOtherBasicJgEntity);
    }

    @ApiOperation("通过申请数据Id查询申请主数据的其他信息(集成、印制)")
    @GetMapping("queryByApplicationId")
    public ActionResult<BizCertificateApplicationOtherBasicJcYzEntity> queryByApplicationId(String applicationId) {
        // Same flow as the Jg lookup, but reads the JcYz record.
        BizCertificateApplicationOtherBasicJcYzEntity bizCertificateApplicationOtherBasicJcYzEntity = bizCertificateApplicationOtherBasicJcYzService.queryByApplicationId(applicationId);
        return ActionResult.success(bizCertificateApplicationOtherBasicJcYzEntity);
    }

    @ApiOperation("新增或者修改申请主数据的其他信息(集成、印制)")
    @PostMapping("saveOrUpdateOtherBasicOfJcYz")
    public ActionResult<Boolean> saveOrUpdateOtherBasicOfJcYz(@RequestBody BizCertificateApplicationOtherBasicJcYzEntity bizCertificateApplicationOtherBasicJcYzEntity){
        // A null body is rejected before any lookup. Unlike the secrecy endpoint, this one does
        // not check that the application id has text.
        if(bizCertificateApplicationOtherBasicJcYzEntity == null){
            return ActionResult.fail("参数传递错误！");
        }
        // Fetches the stored record for this application so its id can be reused.
        BizCertificateApplicationOtherBasicJcYzEntity temp = bizCertificateApplicationOtherBasicJcYzService.queryByApplicationId(bizCertificateApplicationOtherBasicJcYzEntity.getApplicationId());
        // The id is overwritten only when the stored one has text. Otherwise the id sent by the
        // client, if any, is left as it is.
        if(StringUtils.hasText(temp.getId())){
            bizCertificateApplicationOtherBasicJcYzEntity.setId(temp.getId());
        }
        // The service's boolean is returned as a successful response even when it is false.
        boolean b = bizCertificateApplicationOtherBasicJcYzService.saveOrUpdate(bizCertificateApplicationOtherBasicJcYzEntity);
        return ActionResult.success(b);
    }

    @ApiOperation("新增或者修改申请主数据的其他信息(军工)")
    @PostMapping("saveOrUpdateOtherBasicOfJg")
    public ActionResult<Boolean> saveOrUpdateOtherBasicOfJg(@RequestBody BizCertificateApplicationOtherBasicJgEntity bizCertificateApplicationOtherBasicJgEntity){
        if(bizCertificateApplicationOtherBasicJgEntity == null){
            return ActionResult.fail("参数传递错误！");
        }
        // Same lookup and id reuse as the JcYz save, but against the Jg service.
        BizCertificateApplicationOtherBasicJgEntity temp = bizCertificateApplicationOtherBasicJgService.queryByApplicationId(bizCertificateApplicationOtherBasicJgEntity.getApplicationId());
        if(StringUtils.hasText(temp.getId())){
            bizCertificateApplicationOtherBasicJgEntity.setId(temp.getId());
        }
        boolean b = bizCertificateApplicationOtherBasicJgService.saveOrUpdate(bizCertificateApplicationOtherBasicJgEntity);
        return ActionResult.success(b);
    }

}
