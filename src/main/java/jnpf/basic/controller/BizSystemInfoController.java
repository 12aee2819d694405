/*
 * Exposes the system "about" information, kept as a single table row. One endpoint reads that row
 * and the other clears and recreates it or updates it in place through the MyBatis-Plus service.
 */
package jnpf.basic.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.annotation.Resource;

import jnpf.base.ActionResult;
import jnpf.basic.entity.BizSystemInfoEntity;
import jnpf.basic.service.BizSystemInfoService;

import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 系统关于信息 前端控制
 * </p>
 *
 */
@Api(tags = "系统关于信息")
@RestController
@RequestMapping("/api/biz/bizSystemInfo")
public class BizSystemInfoController {

    @Resource
    private BizSystemInfoService bizSystemInfoService;


    @ApiOperation("获取当前系统信息")
    @GetMapping("querySystemInfo")
    public ActionResult<BizSystemInfoEntity> querySystemInfo() {
        List<BizSystemInfoEntity> list = bizSystemInfoService.list();
        // Only exactly one row counts as valid; zero or several rows return an empty entity
        // instead of a failure.
        if(!CollectionUtils.isEmpty(list) && list.size() == 1){
            return ActionResult.success(list.get(0));
        }

        return ActionResult.success(new BizSystemInfoEntity());
    }



    @ApiOperation("新增或修改系统信息")
    @PostMapping("addOrUpdateSystemInfo")
    public ActionResult<Boolean> addOrUpdateSystemInfo(BizSystemInfoEntity bizSystemInfoEntity) {
        if(bizSystemInfoEntity == null){
            return ActionResult.fail("参数传递错误！");
        }
        String id = bizSystemInfoEntity.getId();
        // A missing id is treated as a create. An empty QueryWrapper matches every row, so the
        // table is cleared first. This keeps at most one row for querySystemInfo to return.
        if(!StringUtils.hasText(id)){
            //如果是新增的话，先删除原始数据
            QueryWrapper<BizSystemInfoEntity> queryWrapper = new QueryWrapper<>();
            bizSystemInfoService.remove(queryWrapper);
        }
        // saveOrUpdate chooses between insert and update from the id value and reports whether the
        // write succeeded.
        boolean b = bizSystemInfoService.saveOrUpdate(bizSystemInfoEntity);
        return ActionResult.success(b);
    }

}
