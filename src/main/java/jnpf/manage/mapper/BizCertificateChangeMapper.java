/*
 * Adds a paged, wrapper-filtered query and an id-list lookup for certificate change filing records
 * on top of the BaseMapper CRUD.
 */
package jnpf.manage.mapper;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;

import java.util.List;

import jnpf.manage.entity.BizCertificateChange;

import org.apache.ibatis.annotations.Param;

/**
 * 备案记录保密资格申请及保密责任状
 */
public interface BizCertificateChangeMapper extends BaseMapper<BizCertificateChange> {

    IPage<BizCertificateChange> sliceQueryBizCertificateChange(IPage<BizCertificateChange> queryPage, @Param("ew") Wrapper<BizCertificateChange> queryWrapper);

    /**
     * The list is bound under the name "ids" so the statement can reference it.
     */
    List<BizCertificateChange> queryByIds(@Param("ids") List<String> ids);
}
