/*
 * REST endpoint that reads a single income row of a certificate application project by its primary
 * key.
 */
package jnpf.application.controller;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.annotation.Resource;

import jnpf.application.entity.BizCertificateApplicationProjectIncomeEntity;
import jnpf.application.service.BizCertificateApplicationProjectIncomeService;
import jnpf.base.ActionResult;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = "资质申请项目的收入情况")
@RestController
@RequestMapping("/api/biz/bizCertificateApplicationProjectIncome")
public class BizCertificateApplicationProjectIncomeController {

/**
 * The only dependency. This controller only reads; incomes are fetched in bulk per project by the
 * project controller.
 */
@Resource
private BizCertificateApplicationProjectIncomeService bizCertificateApplicationProjectIncomeService;

/**
* 通过主键ID查询单条数据信息
*/
@ApiOperation("通过主键ID查询单条数据信息")
@GetMapping("selectOne")
public ActionResult<BizCertificateApplicationProjectIncomeEntity> selectOne(String id) {
// The result is wrapped as success even when no row has this id.
BizCertificateApplicationProjectIncomeEntity bizCertificateApplicationProjectIncome = bizCertificateApplicationProjectIncomeService.getById(id);
return ActionResult.success(bizCertificateApplicationProjectIncome);
}

}
