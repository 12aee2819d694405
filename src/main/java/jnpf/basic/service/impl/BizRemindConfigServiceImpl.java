/*
 * Builds and runs an unpaged query for reminder-config rows. Optional certificate filter triples
 * are OR-ed together. The result is AND-ed with optional equality filters on bizDataType and
 * bizType, then sorted.
 */
package jnpf.basic.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;

import java.util.List;

import javax.annotation.Resource;

import jnpf.basic.entity.BizRemindConfigEntity;
import jnpf.basic.mapper.BizRemindConfigMapper;
import jnpf.basic.pagination.RemindConfigPagination;
import jnpf.basic.service.BizRemindConfigService;
import jnpf.util.StringUtil;

import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
 * Generic CRUD comes from the MyBatis-Plus ServiceImpl; the query below runs through its
 * baseMapper.
 */
@Service
public class BizRemindConfigServiceImpl extends ServiceImpl<BizRemindConfigMapper, BizRemindConfigEntity> implements BizRemindConfigService {
    
    @Resource
    private BizRemindConfigMapper bizRemindConfigMapper;
    
    /**
     * Each search entry is read by position: index 0 is certificate type, 1 is grade and 2 is
     * business type.
     */
    @Override
    public List<BizRemindConfigEntity> sliceQueryRemindConfigNoPage(RemindConfigPagination pagination){
        QueryWrapper<BizRemindConfigEntity> queryWrapper = new QueryWrapper<>();
        List<List<String>> certificateSearchArray = pagination.getCertificateSearchArray();
        int size = 3;
        if (certificateSearchArray != null) {
            // Drops null and empty entries in place on the list the getter returned, so later
            // steps can index into every entry.
            certificateSearchArray.removeIf(certificateSearch -> certificateSearch == null || certificateSearch.isEmpty());
        }
        // The whole OR block is skipped when no usable entry remains; otherwise it would add an
        // empty group.
        if (certificateSearchArray != null && certificateSearchArray.size() != 0) {
            for(List<String> certificateSearch : certificateSearchArray){
                if(certificateSearch==null || certificateSearch.size()==0){
                    continue;
                }
                // Pads short entries with "" up to three. For example, ["A"] becomes ["A","",""]
                // and filters on type only. An entry longer than three gives a negative addSize,
                // adds nothing, and its extra items are ignored.
                int addSize = size-certificateSearch.size();
                for(int i = 0;i<addSize;i++){
                    certificateSearch.add("");
                }
            }
            // Each entry becomes one OR-ed group inside a single parenthesised AND, so the groups
            // do not mix with the bizDataType and bizType conditions.
            queryWrapper.and(query -> certificateSearchArray.forEach(certificateSearch -> {
                query.lambda().or(condition -> {
                    // Within a group, only non-blank positions add an equality, and those are
                    // AND-ed. An entry of ["", "", ""] therefore contributes no condition.
                    condition.eq(StringUtils.hasText(certificateSearch.get(1)), BizRemindConfigEntity::getCertificateGrade, certificateSearch.get(1))
                            .eq(StringUtils.hasText(certificateSearch.get(2)), BizRemindConfigEntity::getCertificateBusinessType, certificateSearch.get(2))
                            .eq(StringUtils.hasText(certificateSearch.get(0)), BizRemindConfigEntity::getCertificateType, certificateSearch.get(0));
                });
                
            }));
        }
        // Blank or null bizDataType and bizType are treated as "no filter".
        if (StringUtil.isNotBlank(pagination.getBizDataType())) {
            queryWrapper.lambda().eq(BizRemindConfigEntity::getBizDataType, pagination.getBizDataType());
        }
        if (StringUtil.isNotBlank(pagination.getBizType())) {
            queryWrapper.lambda().eq(BizRemindConfigEntity::getBizType, pagination.getBizType());
        }
        queryWrapper.lambda().orderByAsc(BizRemindConfigEntity::getBizDataType)
                .orderByAsc(BizRemindConfigEntity::getCertificateGrade)
                .orderByAsc(BizRemindConfigEntity::getCertificateBusinessType);
        // Returns every matching row with no paging.
        return baseMapper.selectList(queryWrapper);
    }
    
}
