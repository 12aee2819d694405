/*
 * REST endpoints that read and save the secrecy work record of a certificate application, one
 * record per application id, through a single service. The save looks up the stored record for the
 * same application and reuses its id before calling saveOrUpdate, so repeated saves target that
 * stored row.
 */
package jnpf.application.controller;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.annotation.Resource;

import jnpf.application.entity.BizCertificateApplicationSecrecyMemoEntity;
import jnpf.application.service.BizCertificateApplicationSecrecyMemoService;
import jnpf.base.ActionResult;

import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = "资质申请单位的保密工作情况", value = "bizCertificateApplicationSecrecyMemo")
@RestController
@RequestMapping("/api/biz/bizCertificateApplicationSecrecyMemo")
public class BizCertificateApplicationSecrecyMemoController {

    /**
     * Serves both the lookup by application id and the save.
     */
    @Resource
    private BizCertificateApplicationSecrecyMemoService bizCertificateApplicationSecrecyMemoService;

    @ApiOperation("通过申请数据Id查询保密工作情况")
    @GetMapping("queryByApplicationId")
    public ActionResult<BizCertificateApplicationSecrecyMemoEntity> queryByApplicationId(String applicationId) {
        // The service result is returned as success even when no record exists yet.
        BizCertificateApplicationSecrecyMemoEntity bizCertificateApplicationSecrecyMemoEntity = bizCertificateApplicationSecrecyMemoService.queryByApplicationId(applicationId);
        return ActionResult.success(bizCertificateApplicationSecrecyMemoEntity);
    }

    /**
     * The URL path is insertOrUpdateSupervise, not the method name, so clients must call that
     * path.
     */
    @ApiOperation("修改资质申请保密工作情况")
    @PostMapping("insertOrUpdateSupervise")
    public ActionResult<Boolean> insertOrUpdateSecrecy(@RequestBody BizCertificateApplicationSecrecyMemoEntity bizCertificateApplicationSecrecyMemoEntity){
        // A missing body or a blank application id is rejected, since the stored-record lookup
        // below needs that id.
        if(bizCertificateApplicationSecrecyMemoEntity == null
                || !StringUtils.hasText(bizCertificateApplicationSecrecyMemoEntity.getApplicationId())){
            return ActionResult.fail("参数传递错误!");
        }
        // Fetches the record already stored for this application.
        BizCertificateApplicationSecrecyMemoEntity temp = bizCertificateApplicationSecrecyMemoService.queryByApplicationId(bizCertificateApplicationSecrecyMemoEntity.getApplicationId());
        // The stored id replaces the client's id only when it has text. Otherwise the incoming
        // entity keeps whatever id it came with.
        if(StringUtils.hasText(temp.getId())){
            bizCertificateApplicationSecrecyMemoEntity.setId(temp.getId());
        }
        // The service's boolean becomes the payload of a success response even when it is false.
        boolean b = bizCertificateApplicationSecrecyMemoService.saveOrUpdate(bizCertificateApplicationSecrecyMemoEntity);
        return ActionResult.success(b);
    }

}
