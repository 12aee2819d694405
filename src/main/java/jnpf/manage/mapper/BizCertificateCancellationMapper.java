/*
 * Extends the BaseMapper CRUD for cancellation requests with a paged query, a wrapper-filtered
 * list and lookups by one id or several; wrapper conditions are bound as "ew" for MyBatis-Plus to
 * splice into the statement.
 */
package jnpf.manage.mapper;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;

import java.util.List;

import jnpf.manage.entity.BizCertificateCancellation;

import org.apache.ibatis.annotations.Param;

/**
 * 主动注销申请记录 Mapper 接口
 */
public interface BizCertificateCancellationMapper extends BaseMapper<BizCertificateCancellation> {

    /**
     * Unlike getList, this takes a typed Wrapper, and the IPage argument sets the page number and
     * size of the slice returned.
     */
    IPage<BizCertificateCancellation> selectByPage(IPage<BizCertificateCancellation> queryPage, @Param("ew") Wrapper<BizCertificateCancellation> queryWrapper);

    /**
     * 获取主动注销申请记录列表
     */
    List<BizCertificateCancellation> getList(@Param("ew") QueryWrapper condition);

    /**
     * 获取主动注销申请记录信息
     */
    BizCertificateCancellation getBizCertificateCancellationById(@Param("id") String id);

    /**
     * 按多个id获取主动注销申请记录信息
     */
    List<BizCertificateCancellation> getBizCertificateCancellationByIds(@Param("ids") List<String> ids);
}
