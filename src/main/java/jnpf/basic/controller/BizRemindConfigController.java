/*
 * Serves lookups of value-range validation and reminder configuration rows, passing all storage
 * queries to the remind-config service. The application endpoint loads a certificate application
 * and builds search triples from it. Each triple holds the application's certificate type and
 * grade plus one of its comma-separated business types. It queries matching configs for the
 * application business type, then folds the returned rows into groups keyed by data type and
 * business type. Requests share no state beyond the injected services.
 */
package jnpf.basic.controller;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import jnpf.application.entity.BizCertificateApplicationEntity;
import jnpf.application.service.BizCertificateApplicationService;
import jnpf.base.ActionResult;
import jnpf.basic.entity.BizRemindConfigEntity;
import jnpf.basic.enums.ManageBusinessTypeEnum;
import jnpf.basic.pagination.RemindConfigOfApplication;
import jnpf.basic.pagination.RemindConfigPagination;
import jnpf.basic.service.BizRemindConfigService;

import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 值域验证与提示信息配置表 前端控制器
 * </p>
 *
 */
@Api(tags = "值域验证与提示信息配置表")
@RestController
@RequestMapping("/api/biz/bizRemindConfig")
public class BizRemindConfigController {

    @Resource
    private BizRemindConfigService bizRemindConfigService;


    @Resource
    private BizCertificateApplicationService bizCertificateApplicationService;

    @ApiOperation("通过主键ID查询单条数据信息")
    @GetMapping("selectOne")
    public ActionResult<BizRemindConfigEntity> selectOne(String id){
        // MyBatis-Plus getById yields null when no row matches, so an unknown id still returns a
        // success result, with a null payload.
        BizRemindConfigEntity bizRemindConfig = bizRemindConfigService.getById(id);
        return  ActionResult.success(bizRemindConfig);
    }

    @ApiOperation("不分页查询")
    @PostMapping("sliceQueryAttachmentNoPage")
    public ActionResult<List<BizRemindConfigEntity>> sliceQueryRemindConfigNoPage(@RequestBody RemindConfigPagination pagination) {
        List<BizRemindConfigEntity> remindConfigs = bizRemindConfigService.sliceQueryRemindConfigNoPage(pagination);
        return ActionResult.success(remindConfigs);
    }

    @ApiOperation("资质申请-值域验证与提醒参数查询")
    @PostMapping("queryRemindConfigNoPageForApplication")
    public ActionResult<List<Map<String,Object>>> queryRemindConfigNoPageForApplication(RemindConfigOfApplication remindConfigOfApplication){
        String applicationId = remindConfigOfApplication.getApplicationId();
        // A blank or missing applicationId fails before any database lookup.
        if(!StringUtils.hasText(applicationId)){
            return ActionResult.fail("参数传递错误！");
        }

        BizCertificateApplicationEntity applicationEntity =
                bizCertificateApplicationService.getById(applicationId);
        if(applicationEntity == null){
            return ActionResult.fail("数据已不存在，请联系管理员！");
        }
        //资质类型 、 等级  、 业务类型 ；
        String certificateType = applicationEntity.getCertificateType();
        String certificateGrade = applicationEntity.getCertificateGrade();
        String certificateBusinessType = applicationEntity.getCertificateBusinessType();

        RemindConfigPagination remindConfigPagination = new RemindConfigPagination();
        // The business type is fixed to the application code; only bizDataType comes from the
        // caller.
        remindConfigPagination.setBizType(ManageBusinessTypeEnum.APPLICATION.getCode());
        remindConfigPagination.setBizDataType(remindConfigOfApplication.getBizDataType());

        List<List<String>> lists = new ArrayList<>();
        // Each comma-separated business type becomes its own triple; for example type T, grade G
        // and business types "a,b" give [[T,G,a],[T,G,b]].
        String[] split = certificateBusinessType.split(",");
        for (String str : split){
            List<String> certificateSearch = new ArrayList<>();
            certificateSearch.add(certificateType);
            certificateSearch.add(certificateGrade);
            certificateSearch.add(str);
            lists.add(certificateSearch);
        }
        remindConfigPagination.setCertificateSearchArray(lists);

        List<BizRemindConfigEntity> remindConfigs =
                bizRemindConfigService.sliceQueryRemindConfigNoPage(remindConfigPagination);
        //组装结果
        List<Map<String, Object>> reList = new ArrayList<>();

        // map and tempList hold the group being built, and bizDataType and
        // reCertificateBusinessType hold its key; both keys start as null, so the first row always
        // opens a new group.
        Map<String, Object> map = new HashMap<>();
        List<BizRemindConfigEntity> tempList = new ArrayList<>();
        String bizDataType = null;
        String reCertificateBusinessType = null;
        for (BizRemindConfigEntity bizRemindConfigEntity : remindConfigs){
            String tempStr = bizRemindConfigEntity.getBizDataType();
            String reCertificateBusinessTypeTempStr = bizRemindConfigEntity.getCertificateBusinessType();
            // On the first row bizDataType is null, so the left test is true and the || stops
            // before reCertificateBusinessType is read. Only consecutive rows merge: rows keyed
            // (A,x),(A,x),(B,x),(A,x) give three groups of sizes 2, 1 and 1.
            if(!tempStr.equals(bizDataType) || !reCertificateBusinessType.equals(reCertificateBusinessTypeTempStr)){
                // The size check keeps the empty starting group from being emitted when the first
                // row opens a group.
                if(tempList.size() > 0){
                    map.put("name",bizDataType);
                    map.put("certificateBusinessType",reCertificateBusinessType);
                    map.put("value",tempList);
                    reList.add(map);
                }
                tempList = new ArrayList<>();
                // A fresh map is needed because the previous one is already stored in reList;
                // reusing it would overwrite that finished group.
                map = new HashMap<>();
                bizDataType = tempStr;
                reCertificateBusinessType = reCertificateBusinessTypeTempStr;
            }
            tempList.add(bizRemindConfigEntity);
        }
        //最后一组
        if(tempList.size() > 0){
            map.put("name",bizDataType);
            map.put("certificateBusinessType",reCertificateBusinessType);
            map.put("value",tempList);
            reList.add(map);
        }
        return ActionResult.success(reList);
    }

}
