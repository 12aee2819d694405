/*
 * Declares query operations over secret-person detail rows on top of the generic MyBatis-Plus
 * IService CRUD: a filtered listing driven by a pagination object, plus lookups by one parent
 * record id or by several.
 */
package jnpf.manage.service;

import com.baomidou.mybatisplus.extension.service.IService;

import java.util.List;

import jnpf.manage.entity.BizSecretPersonRecordDetail;
import jnpf.manage.pagination.BizSecretPersonRecordDetailPagination;

/**
 * 安全管理（业务） - 涉密人员
 */
public interface BizSecretPersonRecordDetailService extends IService<BizSecretPersonRecordDetail> {
    /**
     * Returns the detail rows matching the filters carried in the pagination object.
     */
    List<BizSecretPersonRecordDetail> sliceQueryBizSecretPersonRecordDetail(BizSecretPersonRecordDetailPagination pagination);

    /**
     * 查询涉密人员明细（根据涉密人员记录表）
     */
    List<BizSecretPersonRecordDetail> queryDetail(String id);

    /**
     * 查询涉密人员明细（根据多个涉密人员记录表）
     */
    List<BizSecretPersonRecordDetail> queryDetail(List<String> idList);
}
