/*
 * Handles the confidentiality-organization section of a qualification application: it lists leader
 * records, saves the section's module in one service call, and assembles a detail view. The detail
 * endpoint queries three services with the same applicationId (leader persons, organization
 * persons and the secrecy memo) and packs the results into one BizCertificateApplicationBmVo. Null
 * or empty results are replaced with empty lists or a new memo entity, so all three fields of the
 * view are always set.
 */
package jnpf.application.controller;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import jnpf.application.entity.BizCertificateApplicationBmPersonEntity;
import jnpf.application.entity.BizCertificateApplicationBmzzPersonEntity;
import jnpf.application.entity.BizCertificateApplicationSecrecyMemoEntity;
import jnpf.application.module.BizCertificateApplicationBmPersonModule;
import jnpf.application.service.BizCertificateApplicationBmPersonService;
import jnpf.application.service.BizCertificateApplicationBmzzPersonService;
import jnpf.application.service.BizCertificateApplicationSecrecyMemoService;
import jnpf.application.vo.BizCertificateApplicationBmVo;
import jnpf.base.ActionResult;
import jnpf.util.StringUtil;

import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @className: BizCertificateApplicationBmPersonController
 * @description: 资质申请的保密组织领导人员信息
 */
@Api(tags = "资质申请的保密组织领导人员信息", value = "bizCertificateApplicationBmPerson")
@RestController
@RequestMapping("/api/biz/bizCertificateApplicationBmPerson")
public class BizCertificateApplicationBmPersonController {

    /**
     * Three services are injected because the detail view combines data owned by each of them.
     */
    @Resource
    private BizCertificateApplicationBmPersonService bizCertificateApplicationBmPersonService;
    @Resource
    private BizCertificateApplicationBmzzPersonService bizCertificateApplicationBmzzPersonService;
    @Resource
    private BizCertificateApplicationSecrecyMemoService bizCertificateApplicationSecrecyMemoService;

    @ApiOperation("通过申请数据Id查询保密组织领导人员信息")
    @GetMapping("queryByApplicationId")
    public ActionResult<List<BizCertificateApplicationBmPersonEntity>> queryByApplicationId(String applicationId) {
        List<BizCertificateApplicationBmPersonEntity> bizCertificateApplicationBmPersonEntities = bizCertificateApplicationBmPersonService.queryByApplicationId(applicationId);
        return ActionResult.success(bizCertificateApplicationBmPersonEntities);
    }

    @ApiOperation("新增、修改保密组织机构情况")
    @PostMapping("saveOrUpdateDateByApplicationId")
    public ActionResult<Boolean> saveOrUpdateDateByApplicationId(@RequestBody BizCertificateApplicationBmPersonModule bizCertificateApplicationBmPersonModule) {
        // A null body or a blank applicationId is rejected; otherwise the whole module is handed
        // to a single service call.
        if(bizCertificateApplicationBmPersonModule == null || !StringUtils.hasText(bizCertificateApplicationBmPersonModule.getApplicationId())){
            return ActionResult.fail("参数传递错误！");
        }
        Boolean b = bizCertificateApplicationBmPersonService.insertOrUpdateCertificateByApplicationId(bizCertificateApplicationBmPersonModule);
        // The service's Boolean is wrapped as a success payload, so a false result still returns a
        // success response that carries false.
        return ActionResult.success(b);
    }

    @ApiOperation("保密组织机构情况详情")
    @GetMapping("queryDateil")
    public ActionResult<BizCertificateApplicationBmVo> queryDateil(String applicationId) {
        // The id is checked first, so the three lookups below never run for an empty id.
        if(StringUtil.isEmpty(applicationId)){
            return ActionResult.fail("参数传递错误！");
        }
        BizCertificateApplicationBmVo bizCertificateApplicationBmVo = new BizCertificateApplicationBmVo();

        // 保密组织领导人员情况信息
        List<BizCertificateApplicationBmPersonEntity> bizCertificateApplicationBmPersonEntities = bizCertificateApplicationBmPersonService.queryByApplicationId(applicationId);
        // CollectionUtils.isEmpty covers both null and empty lists, so the client always receives
        // an array rather than null.
        if(CollectionUtils.isEmpty(bizCertificateApplicationBmPersonEntities)){
            bizCertificateApplicationBmPersonEntities = new ArrayList<>();
        }
        bizCertificateApplicationBmVo.setCertificateApplicationBmPersons(bizCertificateApplicationBmPersonEntities);

        // 保密组织人员信息
        List<BizCertificateApplicationBmzzPersonEntity> bizCertificateApplicationBmzzPersonEntities = bizCertificateApplicationBmzzPersonService.queryByApplicationId(applicationId);
        if(CollectionUtils.isEmpty(bizCertificateApplicationBmzzPersonEntities)){
            bizCertificateApplicationBmzzPersonEntities = new ArrayList<>();
        }
        bizCertificateApplicationBmVo.setCertificateApplicationBmzzPersons(bizCertificateApplicationBmzzPersonEntities);

        // 保密说明
        BizCertificateApplicationSecrecyMemoEntity bizCertificateApplicationSecrecyMemoEntity = bizCertificateApplicationSecrecyMemoService.queryByApplicationId(applicationId);
        if(bizCertificateApplicationSecrecyMemoEntity == null){
            // A missing memo is replaced with a fresh entity, so the memo field is an empty object
            // rather than null.
            bizCertificateApplicationSecrecyMemoEntity = new BizCertificateApplicationSecrecyMemoEntity();
        }
        bizCertificateApplicationBmVo.setCertificateApplicationSecrecyMemoEntities(bizCertificateApplicationSecrecyMemoEntity);
        return ActionResult.success(bizCertificateApplicationBmVo);
    }

}
