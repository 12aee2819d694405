/*
 * Serves paged searches and lookups over secret-person record detail rows. The search builds a
 * MyBatis-Plus wrapper from optional record-id and business-type filters, adds an ordering chosen
 * from sidx and sort, and passes it to the mapper's paged query. The two queryDetail overloads
 * pass an id card or an id list straight to mapper queries.
 */
package jnpf.manage.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;

import java.util.List;

import jnpf.manage.entity.BizSecretPersonRecordDetail;
import jnpf.manage.mapper.BizSecretPersonRecordDetailMapper;
import jnpf.manage.pagination.BizSecretPersonRecordDetailPagination;
import jnpf.manage.service.BizSecretPersonRecordDetailService;
import jnpf.util.StringUtil;

import org.springframework.stereotype.Service;
import org.springframework.util.Assert;
import org.springframework.util.StringUtils;

@Service
public class BizSecretPersonRecordDetailServiceImpl extends ServiceImpl<BizSecretPersonRecordDetailMapper, BizSecretPersonRecordDetail> implements BizSecretPersonRecordDetailService {
    @Override
    public List<BizSecretPersonRecordDetail> sliceQueryBizSecretPersonRecordDetail(BizSecretPersonRecordDetailPagination pagination) {
        QueryWrapper<BizSecretPersonRecordDetail> queryWrapper = new QueryWrapper<>();

        // This is a substring match, so a record id that is part of a longer id also matches.
        if (StringUtil.isNotBlank(pagination.getRecordId())) {
            queryWrapper.lambda().like(BizSecretPersonRecordDetail::getRecordId, pagination.getRecordId());
        }

        if (StringUtil.isNotBlank(pagination.getBizType())) {
            queryWrapper.lambda().like(BizSecretPersonRecordDetail::getBizType, pagination.getBizType());
        }


        //排序——根据元素属性。
        String sid = pagination.getSidx();
        String sort = pagination.getSort().toLowerCase();
        String fieldName = "";
        // Sorting needs both values; a sid of "creatorTime" or one with characters outside
        // letters, digits and underscore sorts by F_CREATORTIME, and other values become "F_" plus
        // their underscore form.
        if (StringUtils.hasText(sort) && StringUtils.hasText(sid)) {
            if (StringUtil.matches(sid, "creatorTime")) {
                fieldName = "F_CREATORTIME";
            } else if (sid.matches("[A-Za-z0-9_]+")) {
                fieldName = "F_" + StringUtil.toUnderScoreCase(sid);
            } else {
                fieldName = "F_CREATORTIME";
            }
        } else {
            sort = "desc";
            fieldName = "F_CREATORTIME";
        }
        // Only "asc" sorts ascending; any other sort value sorts descending.
        queryWrapper = "asc".equals(sort) ? queryWrapper.orderByAsc(fieldName) : queryWrapper.orderByDesc(fieldName);
        Page<BizSecretPersonRecordDetail> page = new Page<>(pagination.getCurrentPage(), pagination.getPageSize());
        IPage<BizSecretPersonRecordDetail> data = baseMapper.sliceQuery(page, queryWrapper);
        // The total comes from the Page passed to the mapper, so it depends on the mapper filling
        // it.
        return pagination.setData(data.getRecords(), page.getTotal());
    }

    @Override
    public List<BizSecretPersonRecordDetail> queryDetail(String idCard) {
        // A null, empty or whitespace-only id card fails here with IllegalArgumentException before
        // any query runs.
        Assert.hasText(idCard, "idCard不能为空！");
        return baseMapper.queryDetail(idCard);
    }

    @Override
    public List<BizSecretPersonRecordDetail> queryDetail(List<String> ids) {
        // Unlike the id card overload, the list is passed on without any check.
        return baseMapper.queryDetailByIds(ids);
    }
}
