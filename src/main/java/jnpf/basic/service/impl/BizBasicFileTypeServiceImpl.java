/*
 * Queries configured file types for a business type and reports which files are still missing.
 * sliceQueryBizBasicFileType turns a pagination object into a MyBatis-Plus QueryWrapper and runs
 * it either paged or as a full list ordered by sequence. Both checkLackFileType overloads build
 * such a pagination, run it unpaged and drop the file codes already present in the uploaded-file
 * maps. The five-argument overload differs only in also passing a second-level type filter.
 */
package jnpf.basic.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import jnpf.basic.entity.BizBasicFileType;
import jnpf.basic.enums.ManageBusinessTypeEnum;
import jnpf.basic.mapper.BizBasicFileTypeMapper;
import jnpf.basic.pagination.BizBasicFileTypePagination;
import jnpf.basic.service.BizBasicFileTypeService;
import jnpf.util.StringUtil;

import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
 * 业务基础文件+证书等级+证书子类型
 *
 */
@Service
public class BizBasicFileTypeServiceImpl extends ServiceImpl<BizBasicFileTypeMapper, BizBasicFileType> implements BizBasicFileTypeService {
    @Override
    public List<BizBasicFileType> sliceQueryBizBasicFileType(BizBasicFileTypePagination pagination , boolean paged) {
        QueryWrapper<BizBasicFileType> queryWrapper = new QueryWrapper<>();
        String secondFullType = pagination.getBizSecondFullType();
        //证书 /项目
        if (StringUtil.isNotBlank(pagination.getBizType())){
            queryWrapper.lambda().eq(BizBasicFileType::getBizType,pagination.getBizType());
            if (StringUtil.isNotBlank(secondFullType)){
                if (pagination.getBizType().equals(ManageBusinessTypeEnum.APPLICATION.getCode())){
                    queryWrapper.lambda().eq(BizBasicFileType::getBizSecondFullType,secondFullType);
                }else {
                    // A comma list becomes AND (like A OR like B). For example, "A,,B" yields like
                    // %A% OR like %B%, because hasText skips the empty piece.
                    if (secondFullType.contains(",")){
                        String[] split = secondFullType.split(",");
                        List<String> stringList = Arrays.asList(split);
                        queryWrapper.and(f->
                            stringList.forEach(secondType-> f.lambda().or(t-> t.like(StringUtils.hasText(secondType), BizBasicFileType::getBizSecondFullType, secondType)))
                        );
                    }else {
                        queryWrapper.lambda().like(BizBasicFileType::getBizSecondFullType, secondFullType);
                    }
                }
            }
        }
        int size=3;
        List<List<String>> certificateSearchArray = pagination.getCertificateSearchArray();
        // removeIf and the padding below change the caller's lists in place, so those lists must
        // be mutable. Null and empty entries are dropped.
        if (certificateSearchArray!=null){
            certificateSearchArray.removeIf(certificateSearch->certificateSearch==null || certificateSearch.isEmpty());
        }
        if (certificateSearchArray!=null &&  certificateSearchArray.size()!=0){
            for(List<String> certificateSearch:certificateSearchArray) {
                if(certificateSearch!=null && certificateSearch.size()!=0){
                    // Pads each entry to three items with "" so that indexes 0 to 2 exist;
                    // ["T1","G2"] becomes ["T1","G2",""]. Longer entries are left as they are, and
                    // items past index 2 are ignored.
                    int addSize=size-certificateSearch.size();
                    for (int i = 0; i < addSize; i++) {
                        certificateSearch.add("");
                    }
                }
            }
            // Entries are ORed together. Within one entry, index 0 is a like on certificate type,
            // index 1 on grade and index 2 on business type; these are ANDed and blank items are
            // skipped. For example, ["T1","G2",""] yields type like %T1% AND grade like %G2%.
            queryWrapper.and(f->
                 certificateSearchArray.forEach(certificateSearch->f.lambda().or(t->t.like(StringUtils.hasText(certificateSearch.get(1)),BizBasicFileType::getCertificateGrade,certificateSearch.get(1))
                         .like(StringUtils.hasText(certificateSearch.get(2)),BizBasicFileType::getCertificateBusinessType,certificateSearch.get(2))
                         .like(StringUtils.hasText(certificateSearch.get(0)),BizBasicFileType::getCertificateType,certificateSearch.get(0))
                 ))
            );
        }

        if (StringUtil.isNotBlank(pagination.getFileCode())){
            queryWrapper.lambda().eq(BizBasicFileType::getFileCode,pagination.getFileCode());
        }
        if (StringUtil.isNotBlank(pagination.getFileType())){
            queryWrapper.lambda().eq(BizBasicFileType::getFileType,pagination.getFileType());
        }
        // A null mustRequest means the query applies no mustRequest filter at all.
        if (pagination.getMustRequest()!=null){
            queryWrapper.lambda().eq(BizBasicFileType::getMustRequest,pagination.getMustRequest());
        }
        queryWrapper.lambda().orderByAsc(BizBasicFileType::getSequence);
        // In paged mode the page's records and total go to pagination.setData and its result is
        // returned. Otherwise every match is returned.
        if(paged){
            Page<BizBasicFileType> page = new Page<>(pagination.getCurrentPage(), pagination.getPageSize());
            Page<BizBasicFileType> data = baseMapper.selectPage(page, queryWrapper);
            return pagination.setData(data.getRecords(), page.getTotal());
        }
        return baseMapper.selectList(queryWrapper);
    }

    /**
     * A blank bizType returns an empty list without querying. With mustRequest false there is no
     * mustRequest filter, so optional types are checked too. Only types with a non-blank code can
     * be reported. A type counts as uploaded when any basicFile map has a "fileType" equal to its
     * code, so basicFile must be non-null whenever a coded type is found. For example, codes A, B
     * and C checked against uploads A and C return [B].
     */
    @Override
    public List<BizBasicFileType> checkLackFileType(String bizType,List<List<String>> certificateSearchArray,List<Map<String, Object>> basicFile,boolean mustRequest) {
        if (!StringUtils.hasText(bizType)){
            return new ArrayList<>();
        }
        BizBasicFileTypePagination pagination = new BizBasicFileTypePagination();
        pagination.setBizType(bizType);
        pagination.setCertificateSearchArray(certificateSearchArray);
        if (mustRequest){
            pagination.setMustRequest(1);
        }
        List<BizBasicFileType> reList = new ArrayList<>();
        //查询这个证书的附件类型
        List<BizBasicFileType> bizBasicFileTypes = sliceQueryBizBasicFileType(pagination , false);
        // The label lets a match in the inner loop jump straight to the next file type.
        nextFileType: for (BizBasicFileType bizBasicFileType:bizBasicFileTypes){
            String code = bizBasicFileType.getFileCode();
            if (StringUtils.hasText(code)){
                for (Map<String,Object> map:basicFile){
                    //已上传该类型
                    if (code.equals(map.get("fileType"))){
                        continue nextFileType;
                    }
                }
                reList.add(bizBasicFileType);
            }
        }
        return reList;
    }

    /**
     * Works like the four-argument overload but also passes bizSecondFullType. That value narrows
     * the query by exact or substring second-level type, as sliceQueryBizBasicFileType decides
     * from bizType.
     */
    @Override
    public List<BizBasicFileType> checkLackFileType(String bizType, List<List<String>> certificateSearchArray, List<Map<String, Object>> basicFile, boolean mustRequest, String bizSecondFullType) {
        if (!StringUtils.hasText(bizType)){
            return new ArrayList<>();
        }
        BizBasicFileTypePagination pagination = new BizBasicFileTypePagination();
        pagination.setBizType(bizType);
        pagination.setCertificateSearchArray(certificateSearchArray);
        pagination.setBizSecondFullType(bizSecondFullType);
        if (mustRequest){
            pagination.setMustRequest(1);
        }
        List<BizBasicFileType> reList = new ArrayList<>();
        //查询这个证书的附件类型
        List<BizBasicFileType> bizBasicFileTypes = sliceQueryBizBasicFileType(pagination , false);
        nextFileType: for (BizBasicFileType bizBasicFileType:bizBasicFileTypes){
            String code = bizBasicFileType.getFileCode();
            if (StringUtils.hasText(code)){
                for (Map<String,Object> map:basicFile){
                    //已上传该类型
                    if (code.equals(map.get("fileType"))){
                        continue nextFileType;
                    }
                }
                reList.add(bizBasicFileType);
            }
        }
        return reList;
    }
}
