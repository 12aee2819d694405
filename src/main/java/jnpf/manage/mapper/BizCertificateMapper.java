/*
 * Adds a paged certificate query and an unpaged one to the BaseMapper CRUD, both filtered by a
 * QueryWrapper bound as "ew".
 */
package jnpf.manage.mapper;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;

import java.util.List;

import jnpf.manage.entity.BizCertificate;

import org.apache.ibatis.annotations.Param;

/**
 * 保密资格申请及保密责任状
 */
public interface BizCertificateMapper extends BaseMapper<BizCertificate> {

    /**
     * The raw IPage sets page number and size, and the result holds that page of rows.
     */
    IPage<BizCertificate> sliceQueryBizCertificate(IPage bizCertificateIPage, @Param("ew") QueryWrapper condition);

    List<BizCertificate> getBizCertificate(@Param("ew") QueryWrapper queryWrapper);

}
