/*
 * Offers a single read endpoint that fetches one self-check configuration entry by its primary key
 * through the service.
 */
package jnpf.basic.controller;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.annotation.Resource;

import jnpf.base.ActionResult;
import jnpf.basic.entity.BizCertificateApplicationSelfCheckConfigEntity;
import jnpf.basic.service.BizCertificateApplicationSelfCheckConfigService;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 资质申请自查参数信息
 *
 */
@Api(tags = "资质申请自查参数信息")
@RestController
@RequestMapping("/api/biz/bizCertificateApplicationSelfCheckConfig")
public class BizCertificateApplicationSelfCheckConfigController {

    @Resource
    private BizCertificateApplicationSelfCheckConfigService bizCertificateApplicationSelfCheckConfigService;

    /**
     * 通过主键查询单条数据
     *
     * @return 单条数据
     */
    @ApiOperation("通过主键ID查询单条数据信息")
    @GetMapping("selectOne")
    public ActionResult<BizCertificateApplicationSelfCheckConfigEntity> selectOne(String id) {
        // The id arrives as a query parameter; a key with no matching row still yields a success
        // result whose data is null.
        BizCertificateApplicationSelfCheckConfigEntity bizCertificateApplicationSelfCheckConfig = bizCertificateApplicationSelfCheckConfigService.getById(id);
        return ActionResult.success(bizCertificateApplicationSelfCheckConfig);
    }
}
