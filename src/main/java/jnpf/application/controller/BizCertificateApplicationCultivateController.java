/*
 * Serves the combined training and organisation-building section of a certificate application,
 * whose data is spread over five stores. These are the training rows, the companyOrg field of the
 * other-basic record, the bmOrg and bmPerson fields of the secrecy memo, the secrecy staff rows
 * and the attachments. The GET endpoint gathers the first three into one view object, and the POST
 * endpoint writes all five inside one transaction. Single records are fetched and updated in
 * place, while the two lists are replaced wholesale: every row for the application is deleted and
 * the submitted rows are saved.
 */
package jnpf.application.controller;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.annotation.Resource;

import jnpf.application.entity.BizCertificateApplicationBmPersonEntity;
import jnpf.application.entity.BizCertificateApplicationCultivateEntity;
import jnpf.application.entity.BizCertificateApplicationOtherBasicJcYzEntity;
import jnpf.application.entity.BizCertificateApplicationSecrecyMemoEntity;
import jnpf.application.module.BizCertificateApplicationCultivateAndOrgModule;
import jnpf.application.service.BizCertificateApplicationAttachmentService;
import jnpf.application.service.BizCertificateApplicationBmPersonService;
import jnpf.application.service.BizCertificateApplicationCultivateService;
import jnpf.application.service.BizCertificateApplicationOtherBasicJcYzService;
import jnpf.application.service.BizCertificateApplicationSecrecyMemoService;
import jnpf.application.vo.BizCertificateApplicationCultivateAndOrgVo;
import jnpf.base.ActionResult;
import jnpf.basic.module.BizAttachmentModule;

import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 资质申请培训情况 前端控制器
 * </p>
 *
 */
@Api(tags = "资质申请培训情况", value = "bizCertificateApplicationCultivate")
@RestController
@RequestMapping("/api/biz/bizCertificateApplicationCultivate")
public class BizCertificateApplicationCultivateController {

    /**
     * Each service below owns one of the stores this section is split across; the combined read
     * uses three of them and the combined write uses all five.
     */
    @Resource
    private BizCertificateApplicationCultivateService bizCertificateApplicationCultivateService;
    @Resource
    private BizCertificateApplicationOtherBasicJcYzService bizCertificateApplicationOtherBasicJcYzService;
    @Resource
    private BizCertificateApplicationSecrecyMemoService bizCertificateApplicationSecrecyMemoService;
    @Resource
    private BizCertificateApplicationAttachmentService bizCertificateApplicationAttachmentService;
    @Resource
    private BizCertificateApplicationBmPersonService bizCertificateApplicationBmPersonService;

    /**
     * Returns only the training list, without the organisation and secrecy fields that the
     * combined query below merges in.
     */
    @ApiOperation("通过申请数据Id查询申请培训")
    @GetMapping("queryByApplicationId")
    public ActionResult<List<BizCertificateApplicationCultivateEntity>> queryByApplicationId(String applicationId){
        List<BizCertificateApplicationCultivateEntity> bizCertificateApplicationCultivateEntities = bizCertificateApplicationCultivateService.queryByApplicationId(applicationId);
        return ActionResult.success(bizCertificateApplicationCultivateEntities);
    }

    @ApiOperation("通过申请数据ID查询主要保密人员的培训情况以及单位的组织建设情况")
    @GetMapping("queryCultivateAndOrgByApplicationId")
    public ActionResult<BizCertificateApplicationCultivateAndOrgVo> queryCultivateAndOrgByApplicationId(String applicationId){
        // The view starts empty and each part is filled only if its source record exists, so for a
        // new application the fields of missing records stay unset instead of raising an error.
        BizCertificateApplicationCultivateAndOrgVo bizCertificateApplicationCultivateAndOrgVo = new BizCertificateApplicationCultivateAndOrgVo();
        List<BizCertificateApplicationCultivateEntity> bizCertificateApplicationCultivateEntities = bizCertificateApplicationCultivateService.queryByApplicationId(applicationId);
        bizCertificateApplicationCultivateAndOrgVo.setBizCertificateApplicationCultivateEntities(bizCertificateApplicationCultivateEntities);
        BizCertificateApplicationOtherBasicJcYzEntity bizCertificateApplicationOtherBasicJcYzEntity = bizCertificateApplicationOtherBasicJcYzService.queryByApplicationId(applicationId);
        if(bizCertificateApplicationOtherBasicJcYzEntity != null){
            bizCertificateApplicationCultivateAndOrgVo.setCompanyOrg(bizCertificateApplicationOtherBasicJcYzEntity.getCompanyOrg());
        }
        // bmOrg and bmPerson both come from the one secrecy memo record, so they are present or
        // absent together.
        BizCertificateApplicationSecrecyMemoEntity bizCertificateApplicationSecrecyMemoEntity = bizCertificateApplicationSecrecyMemoService.queryByApplicationId(applicationId);
        if(bizCertificateApplicationSecrecyMemoEntity != null){
            bizCertificateApplicationCultivateAndOrgVo.setBmOrg(bizCertificateApplicationSecrecyMemoEntity.getBmOrg());
            bizCertificateApplicationCultivateAndOrgVo.setBmPerson(bizCertificateApplicationSecrecyMemoEntity.getBmPerson());
        }
        return ActionResult.success(bizCertificateApplicationCultivateAndOrgVo);
    }

    @ApiOperation("新增或修改主要保密人员的培训情况以及单位的组织建设情况")
    @PostMapping("insertOrUpdateCultivateAndOrg")
    @Transactional(rollbackFor = Exception.class)
    public ActionResult<Boolean> insertOrUpdateCultivateAndOrg(@RequestBody BizCertificateApplicationCultivateAndOrgModule bizCertificateApplicationCultivateAndOrgModule) {
        // Every lookup and delete below is keyed on the application id, so a blank one is rejected
        // before anything is removed.
        if(bizCertificateApplicationCultivateAndOrgModule == null || !StringUtils.hasText(bizCertificateApplicationCultivateAndOrgModule.getApplicationId())){
            return ActionResult.fail("参数传递错误！");
        }
        String applicationId = bizCertificateApplicationCultivateAndOrgModule.getApplicationId();
        //保存申请培训相关数据
        bizCertificateApplicationCultivateService.deleteByApplicationId(applicationId);
        List<BizCertificateApplicationCultivateEntity> bizCertificateApplicationCultivateEntities = bizCertificateApplicationCultivateAndOrgModule.getBizCertificateApplicationCultivateEntities();
        if(!CollectionUtils.isEmpty(bizCertificateApplicationCultivateEntities)){
            // Entries are saved as received, so each must already carry its applicationId for
            // queryByApplicationId to find it later.
            bizCertificateApplicationCultivateService.saveOrUpdateBatch(bizCertificateApplicationCultivateEntities);
        }
        //保存单位的组织建设情况
        BizCertificateApplicationOtherBasicJcYzEntity bizCertificateApplicationOtherBasicJcYzEntity = bizCertificateApplicationOtherBasicJcYzService.queryByApplicationId(applicationId);
        // Fetch-or-create keeps one other-basic record per application. An existing record is
        // updated so its other fields survive, and a new record is created only when none exists.
        if(bizCertificateApplicationOtherBasicJcYzEntity == null){
            bizCertificateApplicationOtherBasicJcYzEntity = new BizCertificateApplicationOtherBasicJcYzEntity();
        }
        bizCertificateApplicationOtherBasicJcYzEntity.setApplicationId(applicationId);
        bizCertificateApplicationOtherBasicJcYzEntity.setCompanyOrg(bizCertificateApplicationCultivateAndOrgModule.getCompanyOrg());
        bizCertificateApplicationOtherBasicJcYzService.saveOrUpdate(bizCertificateApplicationOtherBasicJcYzEntity);
        //保存保密机构与保密人员情况
        BizCertificateApplicationSecrecyMemoEntity bizCertificateApplicationSecrecyMemoEntity = bizCertificateApplicationSecrecyMemoService.queryByApplicationId(applicationId);
        // Same fetch-or-create as above, applied to the secrecy memo; only bmOrg and bmPerson are
        // taken from the request, and the memo's other fields keep their stored values.
        if(bizCertificateApplicationSecrecyMemoEntity == null){
            bizCertificateApplicationSecrecyMemoEntity = new BizCertificateApplicationSecrecyMemoEntity();
        }
        bizCertificateApplicationSecrecyMemoEntity.setApplicationId(applicationId);
        bizCertificateApplicationSecrecyMemoEntity.setBmOrg(bizCertificateApplicationCultivateAndOrgModule.getBmOrg());
        bizCertificateApplicationSecrecyMemoEntity.setBmPerson(bizCertificateApplicationCultivateAndOrgModule.getBmPerson());
        bizCertificateApplicationSecrecyMemoService.saveOrUpdate(bizCertificateApplicationSecrecyMemoEntity);
        //保存保密人员相关数据
        bizCertificateApplicationBmPersonService.deleteByApplicationId(applicationId);
        List<BizCertificateApplicationBmPersonEntity> bizCertificateApplicationBmPersonEntities = bizCertificateApplicationCultivateAndOrgModule.getBizCertificateApplicationBmPersonEntities();
        if(!CollectionUtils.isEmpty(bizCertificateApplicationBmPersonEntities)){
            bizCertificateApplicationBmPersonService.saveOrUpdateBatch(bizCertificateApplicationBmPersonEntities);
        }
        //新增或删除附件
        List<BizAttachmentModule> bizAttachmentModules = bizCertificateApplicationCultivateAndOrgModule.getBizAttachmentModules();
        List<String> delAttachmentIds = bizCertificateApplicationCultivateAndOrgModule.getDelAttachmentIds();
        // Both lists are passed on as received, possibly null, and the service applies the
        // additions and deletions for this application. Success is reported only after every step
        // above completes without throwing.
        bizCertificateApplicationAttachmentService.insertOrDelAttachment(applicationId, bizAttachmentModules, delAttachmentIds);
        return ActionResult.success(true);
    }
}
