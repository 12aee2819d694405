/*
 * Exposes the unit address endpoints: a combined save and delete in one transaction, a delete by
 * ids, and a list of all rows. addOrUpdateAddress sorts the incoming entries: null entries are
 * skipped, and entries with a blank address become deletions by id. The rest are saved or updated,
 * and then the collected ids are removed.
 */
package jnpf.basic.controller;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import jnpf.base.ActionResult;
import jnpf.basic.entity.BizCompanyAddressEntity;
import jnpf.basic.module.InsertOrUpdateAddressModule;
import jnpf.basic.service.BizCompanyAddressService;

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
 *  单位地址 前端控制器
 * </p>
 */
@Api(tags = "资质单位地址信息", value = "bizCompanyAddress")
@RestController
@RequestMapping("/api/biz/bizCompanyAddress")
public class BizCompanyAddressController  {

    @Resource
    private BizCompanyAddressService bizCompanyAddressService;

    /**
     * 描述：新增、修改、删除单位地址信息
     *
     * */
    @ApiOperation("新增、修改、删除单位地址信息")
    @PostMapping("addOrUpdateAddress")
    @Transactional(rollbackFor = Exception.class)
    public ActionResult<Boolean> addOrUpdateAddress(@RequestBody InsertOrUpdateAddressModule insertOrUpdateAddressModule) {
        List<BizCompanyAddressEntity> insertOrUpdateAddressList = insertOrUpdateAddressModule.getInsertOrUpdateAddressList();
        List<String> deleteIds = insertOrUpdateAddressModule.getDeleteIds();
        // A null delete list is replaced with an empty one so ids of blank-address entries can be
        // added to it.
        if (deleteIds == null) {
            deleteIds = new ArrayList<>();
        }
        List<BizCompanyAddressEntity> list = new ArrayList<>();
        if (!CollectionUtils.isEmpty(insertOrUpdateAddressList)) {
            for (BizCompanyAddressEntity bizCompanyAddressEntity:insertOrUpdateAddressList) {
                if (bizCompanyAddressEntity == null) {
                    continue;
                }
                // 如果地址信息为空，则删除该条数据
                if (!StringUtils.hasText(bizCompanyAddressEntity.getAddress())) {
                    // A blank-address entry without an id has never been stored, so it is simply
                    // dropped.
                    if (StringUtils.hasText(bizCompanyAddressEntity.getId())) {
                        deleteIds.add(bizCompanyAddressEntity.getId());
                    }
                    continue;
                }
                list.add(bizCompanyAddressEntity);
            }
            // This runs whenever the incoming list is non-empty, even if filtering left nothing to
            // save.
            bizCompanyAddressService.saveOrUpdateBatch(list);
        }
        // Deletion runs after the saves, inside the same transaction, so a failure in either rolls
        // back both.
        if (!CollectionUtils.isEmpty(deleteIds)) {
            // 批量删除地址信息
            bizCompanyAddressService.removeBatchByIds(deleteIds);
        }
        return ActionResult.success(true);
    }

    /**
     * 描述：删除单位地址信息
     *
     * */
    @ApiOperation("删除单位地址信息")
    @PostMapping("delAddress")
    @Transactional(rollbackFor = Exception.class)
    public ActionResult<Boolean> delAddress(@RequestBody List<String> deleteIds) {
        // A null or empty id list returns a failure rather than a success.
        if (!CollectionUtils.isEmpty(deleteIds)) {
            // 批量删除地址信息
            bizCompanyAddressService.removeBatchByIds(deleteIds);
            return ActionResult.success(true);
        }else {
            return ActionResult.fail("数据删除失败！");
        }
    }


    /**
     * 描述：查询单位的地址信息
     *
     * */
    @ApiOperation("查询单位的地址信息")
    @GetMapping("queryCurrentCompanyOfAddress")
    public ActionResult<List<BizCompanyAddressEntity>> queryCurrentCompanyOfAddress() {
        // No query condition is passed, so every row the service's list() returns is sent back.
        List<BizCompanyAddressEntity> list =  bizCompanyAddressService.list();
        return ActionResult.success(list);
    }

}
