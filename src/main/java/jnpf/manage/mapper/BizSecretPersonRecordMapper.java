/*
 * Adds a paged, wrapper-filtered listing and a lookup of one record by id to the BaseMapper CRUD
 * for classified personnel.
 */
package jnpf.manage.mapper;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;

import jnpf.manage.entity.BizSecretPersonRecord;

import org.apache.ibatis.annotations.Param;

/**
 * 涉密人员记录
 */
public interface BizSecretPersonRecordMapper extends BaseMapper<BizSecretPersonRecord> {

    IPage<BizSecretPersonRecord> sliceQueryBizSecretPersonRecord(IPage bizSecretPersonRecordIPage, @Param("ew") QueryWrapper condition);

    /**
     * The return type is a single row, so the statement must match at most one row for this id, or
     * MyBatis throws TooManyResultsException.
     */
    BizSecretPersonRecord queryDetail(@Param("id") String id);

}
