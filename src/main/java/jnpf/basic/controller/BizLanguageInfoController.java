/*
 * Manages common phrases: short text entries with a type, where systemFlag 1 marks presets that
 * cannot be edited or deleted and systemFlag 2 marks phrases created here. Each user's ordering of
 * a phrase is kept in a separate relation row keyed by languageInfoId and creator user id. Write
 * endpoints are transactional, so a phrase row and its relation rows change together. Ownership is
 * enforced by comparing creatorUserId with the id from userProvider. Both list endpoints call
 * bizLanguageInfoService.queryLanguageInfo; the paged one passes null as its second argument and
 * the plain one passes 1.
 */
package jnpf.basic.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import jnpf.base.ActionResult;
import jnpf.base.vo.PageListVO;
import jnpf.base.vo.PaginationVO;
import jnpf.basic.entity.BizLanguageInfoEntity;
import jnpf.basic.entity.BizLanguageInfoRelationEntity;
import jnpf.basic.module.BizLanguageInfoModule;
import jnpf.basic.module.BizLanguageInfoPagination;
import jnpf.basic.service.BizLanguageInfoRelationService;
import jnpf.basic.service.BizLanguageInfoService;
import jnpf.basic.vo.BizLanguageInfoVo;
import jnpf.util.JsonUtil;
import jnpf.util.UserProvider;

import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 常用语
 */
@Api(tags = "资质-常用语", value = "bizLanguageInfo")
@RestController
@RequestMapping("/api/biz/bizLanguageInfo")
public class BizLanguageInfoController {

    @Resource
    private BizLanguageInfoService bizLanguageInfoService;

    @Resource
    private BizLanguageInfoRelationService bizLanguageInfoRelationService;

    @Resource
    private UserProvider userProvider;

    @ApiOperation("通过主键查询单条数据")
    @GetMapping("selectOne")
    public ActionResult<BizLanguageInfoEntity> selectOne(String id) {
        return ActionResult.success(bizLanguageInfoService.getById(id));
    }

    @Transactional
    @ApiOperation("新增常用语")
    @PostMapping("insert")
    public ActionResult<Boolean> insert(@RequestBody BizLanguageInfoModule bizLanguageInfoModule) {
        if (bizLanguageInfoModule == null) {
            return ActionResult.fail("新增失败！");
        }
        if (!StringUtils.hasText(bizLanguageInfoModule.getContent())) {
            return ActionResult.fail("参数传递错误！");
        }
        // Clearing the id makes the save below an insert, even if the client sent one.
        bizLanguageInfoModule.setId(null);
        // The duplicate check only looks at the current user's own phrases (systemFlag 2) with the
        // same content and type, so a preset with identical text does not block the insert.
        QueryWrapper<BizLanguageInfoEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(BizLanguageInfoEntity::getContent, bizLanguageInfoModule.getContent());
        queryWrapper.lambda().eq(BizLanguageInfoEntity::getType, bizLanguageInfoModule.getType());
        queryWrapper.lambda().eq(BizLanguageInfoEntity::getCreatorUserId, userProvider.get().getUserId());
        queryWrapper.lambda().eq(BizLanguageInfoEntity::getSystemFlag, 2);
        long count = bizLanguageInfoService.count(queryWrapper);
        if (count > 0) {
            return ActionResult.fail("新增失败，无需重复添加！");
        }
        // A fresh entity is built from content and type only, so the client cannot set systemFlag
        // or other fields; systemFlag is fixed at 2.
        BizLanguageInfoEntity bizLanguageInfoEntity = new BizLanguageInfoEntity();
        bizLanguageInfoEntity.setContent(bizLanguageInfoModule.getContent());
        bizLanguageInfoEntity.setType(bizLanguageInfoModule.getType());
        bizLanguageInfoEntity.setSystemFlag(2);
        boolean save = bizLanguageInfoService.save(bizLanguageInfoEntity);
        Integer sequence = bizLanguageInfoModule.getSequence();
        // An ordering row is written only when a sequence was supplied and the phrase insert
        // succeeded; without a sequence the phrase has no relation row.
        if (sequence != null && save) {
            BizLanguageInfoRelationEntity bizLanguageInfoRelationEntity = new BizLanguageInfoRelationEntity();
            bizLanguageInfoRelationEntity.setLanguageInfoId(bizLanguageInfoEntity.getId());
            bizLanguageInfoRelationEntity.setSequence(sequence);
            bizLanguageInfoRelationService.save(bizLanguageInfoRelationEntity);
        }
        return ActionResult.success(save);
    }

    @Transactional
    @ApiOperation("编辑常用语")
    @PostMapping("updateById")
    public ActionResult<Boolean> updateById(@RequestBody BizLanguageInfoModule bizLanguageInfoModule) {
        if (bizLanguageInfoModule == null) {
            return ActionResult.fail("修改失败！");
        }
        if (!StringUtils.hasText(bizLanguageInfoModule.getId())) {
            return ActionResult.fail("参数传递错误！");
        }
        BizLanguageInfoEntity bizLanguageInfoEntity = bizLanguageInfoService.getById(bizLanguageInfoModule.getId());
        if (bizLanguageInfoEntity == null) {
            return ActionResult.fail("参数传递错误！");
        }
        // Presets (systemFlag 1) are refused before the ownership check, so even their creator
        // cannot edit them here.
        if (bizLanguageInfoEntity.getSystemFlag().equals(1)) {
            return ActionResult.fail("系统预设，不可修改！");
        }
        if (!userProvider.get().getUserId().equals(bizLanguageInfoEntity.getCreatorUserId())) {
            return ActionResult.fail("非本人常用语，不可修改！");
        }
        // Content and type are overwritten with the request values exactly as sent.
        bizLanguageInfoEntity.setContent(bizLanguageInfoModule.getContent());
        bizLanguageInfoEntity.setType(bizLanguageInfoModule.getType());
        boolean save = bizLanguageInfoService.updateById(bizLanguageInfoEntity);
        Integer sequence = bizLanguageInfoModule.getSequence();
        if (sequence != null && save) {
            // The current user's ordering row for this phrase is replaced by delete-then-insert,
            // so repeated edits leave one row from this path, not several.
            QueryWrapper<BizLanguageInfoRelationEntity> queryWrapper = new QueryWrapper<>();
            queryWrapper.lambda().eq(BizLanguageInfoRelationEntity::getLanguageInfoId, bizLanguageInfoEntity.getId());
            queryWrapper.lambda().eq(BizLanguageInfoRelationEntity::getCreatorUserId, userProvider.get().getUserId());
            bizLanguageInfoRelationService.remove(queryWrapper);

            BizLanguageInfoRelationEntity bizLanguageInfoRelationEntity = new BizLanguageInfoRelationEntity();
            bizLanguageInfoRelationEntity.setLanguageInfoId(bizLanguageInfoEntity.getId());
            bizLanguageInfoRelationEntity.setSequence(sequence);
            bizLanguageInfoRelationService.save(bizLanguageInfoRelationEntity);
        }

        return ActionResult.success(save);
    }

    @Transactional(rollbackFor = Exception.class)
    @ApiOperation("删除常用语")
    @DeleteMapping(value = "delData")
    public ActionResult<Boolean> delData(@RequestBody List<String> ids) {
        // A null or empty id list is rejected before any query runs.
        if (CollectionUtils.isEmpty(ids)) {
            return ActionResult.fail("删除失败！");
        }
        // If any id in the batch is a preset, the whole batch is refused; nothing is partly
        // deleted.
        QueryWrapper<BizLanguageInfoEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(BizLanguageInfoEntity::getSystemFlag, 1);
        queryWrapper.lambda().in(BizLanguageInfoEntity::getId, ids);
        long count = bizLanguageInfoService.count(queryWrapper);
        if (count > 0) {
            return ActionResult.fail("系统预设常用语不能删除！");
        }
        // The wrapper is replaced, not extended, so this second count checks only ownership; any
        // id created by another user aborts the batch.
        queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().in(BizLanguageInfoEntity::getId, ids);
        queryWrapper.lambda().ne(BizLanguageInfoEntity::getCreatorUserId, userProvider.get().getUserId());
        count = bizLanguageInfoService.count(queryWrapper);
        if (count > 0) {
            return ActionResult.fail("非本人常用语不能删除！");
        }
        // Relation rows are removed for these phrases across all users, with no creator filter,
        // before the phrase rows themselves are removed.
        QueryWrapper<BizLanguageInfoRelationEntity> bizLanguageInfoRelationEntityQueryWrapper = new QueryWrapper<>();
        bizLanguageInfoRelationEntityQueryWrapper.lambda().in(BizLanguageInfoRelationEntity::getLanguageInfoId, ids);
        bizLanguageInfoRelationService.remove(bizLanguageInfoRelationEntityQueryWrapper);

        // rollbackFor Exception means checked exceptions also undo the relation deletes above, not
        // only runtime ones.
        boolean removed = bizLanguageInfoService.removeBatchByIds(ids);
        return ActionResult.success(removed);
    }

    @Transactional
    @ApiOperation("设置常用语的顺序（常用语id以及排序号必传)")
    @PostMapping("updateSequence")
    public ActionResult<Boolean> updateSequence(@RequestBody List<BizLanguageInfoRelationEntity> bizLanguageInfoRelationList) {
        List<String> ids = new ArrayList<>();
        if (bizLanguageInfoRelationList == null || bizLanguageInfoRelationList.size() == 0) {
            return ActionResult.fail("参数传递错误！");
        }
        // Every entry is checked before anything is deleted, so one missing sequence fails the
        // call with no change.
        for (BizLanguageInfoRelationEntity bizLanguageInfoRelationEntity : bizLanguageInfoRelationList) {
            ids.add(bizLanguageInfoRelationEntity.getLanguageInfoId());
            if (bizLanguageInfoRelationEntity.getSequence() == null) {
                return ActionResult.fail("序号无效，设置失败！");
            }
        }
        // Only the current user's existing rows for the listed phrases are removed, then the list
        // is inserted as given; for example [{A,1},{B,2}] drops the user's old A and B rows and
        // adds two new ones.
        QueryWrapper<BizLanguageInfoRelationEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().in(BizLanguageInfoRelationEntity::getLanguageInfoId, ids);
        queryWrapper.lambda().eq(BizLanguageInfoRelationEntity::getCreatorUserId, userProvider.get().getUserId());
        bizLanguageInfoRelationService.remove(queryWrapper);
        boolean b = bizLanguageInfoRelationService.saveBatch(bizLanguageInfoRelationList);
        return ActionResult.success(b);
    }

    @ApiOperation("分页查询我的常用语")
    @PostMapping("sliceQueryMyLanguageInfo")
    public ActionResult<PageListVO<BizLanguageInfoVo>> sliceQueryMyLanguageInfo(BizLanguageInfoPagination bizLanguageInfoPagination) {
        // The entries are passed to the service as received, with no ownership or systemFlag check
        // here.
        List<BizLanguageInfoVo> bizLanguageInfoVos = bizLanguageInfoService.queryLanguageInfo(bizLanguageInfoPagination, null);
        PageListVO<BizLanguageInfoVo> vo = new PageListVO<>();
        vo.setList(bizLanguageInfoVos);
        // The pagination object is copied after the query call, so any page fields the service set
        // on it during the query are reflected in the response.
        PaginationVO page = JsonUtil.getJsonToBean(bizLanguageInfoPagination, PaginationVO.class);
        vo.setPagination(page);
        return ActionResult.success(vo);
    }

    @ApiOperation("查询我的常用语")
    @PostMapping("queryMyLanguageInfo")
    public ActionResult<List<BizLanguageInfoVo>> queryMyLanguageInfo(String type, String content) {
        // Only type and content are set, so paging fields keep their defaults; the second argument
        // 1 selects a different service behaviour from the paged endpoint's null.
        BizLanguageInfoPagination bizLanguageInfoPagination = new BizLanguageInfoPagination();
        bizLanguageInfoPagination.setType(type);
        bizLanguageInfoPagination.setContent(content);
        List<BizLanguageInfoVo> bizLanguageInfoVos = bizLanguageInfoService.queryLanguageInfo(bizLanguageInfoPagination, 1);
        return ActionResult.success(bizLanguageInfoVos);
    }



}
