/*
 * Queries the links between classified personnel and projects by ID card number, by a list of ids,
 * or paged with QueryWrapper conditions, alongside the BaseMapper CRUD.
 */
package jnpf.manage.mapper;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;

import java.util.List;

import jnpf.manage.entity.BizSecretPersonRecordDetail;

import org.apache.ibatis.annotations.Param;

/**
 * 涉密人员和项目关联 Mapper 接口
 */
public interface BizSecretPersonRecordDetailMapper extends BaseMapper<BizSecretPersonRecordDetail> {

    List<BizSecretPersonRecordDetail> queryDetail(@Param("idCard") String idCard);

    List<BizSecretPersonRecordDetail> queryDetailByIds(@Param("ids") List<String> ids);

    /**
     * Page number and size come from the IPage argument.
     */
    IPage<BizSecretPersonRecordDetail> sliceQuery(IPage bizSecretPersonRecordDetailIPage, @Param("ew") QueryWrapper condition);

}
