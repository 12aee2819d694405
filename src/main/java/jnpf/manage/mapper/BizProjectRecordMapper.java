/*
 * Adds one paged project-filing query to the BaseMapper CRUD, filtered by a QueryWrapper bound as
 * "ew".
 */
package jnpf.manage.mapper;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;

import jnpf.manage.entity.BizProjectRecord;

import org.apache.ibatis.annotations.Param;

/**
 * 项目备案
 */
public interface BizProjectRecordMapper extends BaseMapper<BizProjectRecord> {


    /**
     * The IPage passed in fixes the page number and size.
     */
    IPage<BizProjectRecord> sliceQueryProjectRecord(IPage bizProjectRecordIPage, @Param("ew") QueryWrapper condition);

}
