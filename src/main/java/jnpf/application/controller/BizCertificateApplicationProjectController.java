/*
 * REST endpoints for the projects listed in a certificate application. Single-project reads also
 * return the project's income rows. List reads go by application id, optionally narrowed by
 * project type. Writes go through a module object that the project service saves as an insert or
 * an update, and deletion takes a batch of project ids. Every path passes its input to the project
 * service, or for incomes the income service, and wraps the result in an ActionResult.
 */
package jnpf.application.controller;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import jnpf.application.entity.BizCertificateApplicationProjectEntity;
import jnpf.application.entity.BizCertificateApplicationProjectIncomeEntity;
import jnpf.application.module.BizCertificateApplicationProjectModule;
import jnpf.application.service.BizCertificateApplicationProjectIncomeService;
import jnpf.application.service.BizCertificateApplicationProjectService;
import jnpf.base.ActionResult;

import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = "资质申请项目情况", value = "bizCertificateApplicationProject")
@RestController
@RequestMapping("/api/biz/bizCertificateApplicationProject")
public class BizCertificateApplicationProjectController {

    /**
     * Handles project reads, the insert-or-update and the batch delete.
     */
    @Resource
    private BizCertificateApplicationProjectService bizCertificateApplicationProjectService;

    /**
     * Used only to load the income rows of a single project.
     */
    @Resource
    private BizCertificateApplicationProjectIncomeService bizCertificateApplicationProjectIncomeService;

    @ApiOperation("通过项目Id查询项目情况")
    @GetMapping("queryById")
    public ActionResult<Map<String, Object>> queryById(String id) {
        // Both keys are put in with null first, so the response map always carries "project" and
        // "income", even when nothing is found.
        Map<String, Object> map = new HashMap<>();
        map.put("project", null);
        map.put("income", null);
        BizCertificateApplicationProjectEntity bizCertificateApplicationProjectEntity = bizCertificateApplicationProjectService.getById(id);
        // Incomes are loaded only for a project that exists. For an unknown id the result stays
        // {"project": null, "income": null}.
        if (bizCertificateApplicationProjectEntity != null) {
            List<BizCertificateApplicationProjectIncomeEntity> bizCertificateApplicationProjectIncomeEntities = bizCertificateApplicationProjectIncomeService.queryByProjectId(id);
            map.put("income", bizCertificateApplicationProjectIncomeEntities);
        }
        // Set after the income lookup, so a missing project leaves this entry null.
        map.put("project", bizCertificateApplicationProjectEntity);
        return ActionResult.success(map);
    }

    @ApiOperation("通过申请数据Id查询项目情况")
    @GetMapping("queryByApplicationId")
    public ActionResult<List<BizCertificateApplicationProjectEntity>> queryByApplicationId(String applicationId) {
        // The null second argument asks the service for this application's projects with no
        // further filter passed.
        List<BizCertificateApplicationProjectEntity> bizCertificateApplicationProjectEntities = bizCertificateApplicationProjectService.queryByApplicationId(applicationId, null);
        return ActionResult.success(bizCertificateApplicationProjectEntities);
    }

    @ApiOperation("通过申请数据Id以及项目类型查询项目情况")
    @GetMapping("queryByApplicationIdAndType")
    public ActionResult<List<BizCertificateApplicationProjectEntity>> queryByApplicationIdAndType(String applicationId, String type) {
        // Both request parameters are passed through unchecked, so a missing type arrives as null.
        List<BizCertificateApplicationProjectEntity> bizCertificateApplicationProjectEntities = bizCertificateApplicationProjectService.queryByApplicationIdAndType(applicationId, type);
        return ActionResult.success(bizCertificateApplicationProjectEntities);
    }

    @ApiOperation("新增、修改项目信息")
    @PostMapping("insertOrUpdateProject")
    public ActionResult<Boolean> insertOrUpdateProject(@RequestBody BizCertificateApplicationProjectModule bizCertificateApplicationProjectModule) {
        // The module must exist and name its application, because the service saves the project
        // under that application.
        if (bizCertificateApplicationProjectModule == null || !StringUtils.hasText(bizCertificateApplicationProjectModule.getApplicationId())) {
            return ActionResult.fail("参数传递错误！");
        }
        boolean b = bizCertificateApplicationProjectService.insertOrUpdateProject(bizCertificateApplicationProjectModule);
        return ActionResult.success(b);
    }

    @ApiOperation("通过项目ID批量删除项目信息")
    @PostMapping("delByProjectIds")
    public ActionResult<Boolean> delByProjectIds(@RequestBody List<String> projectIds) {
        // Both a null list and an empty list are rejected here.
        if(CollectionUtils.isEmpty(projectIds)){
            return ActionResult.fail("参数传递错误！");
        }
        // The service's boolean is returned as a successful response even when it is false.
        boolean b = bizCertificateApplicationProjectService.delByProjectIds(projectIds);
        return ActionResult.success(b);
    }

}
