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
    public List<BizBasicFileType> sliceQueryBizBasicFileType(BizBasicFileTypePagination pagination , boolean type) {
        QueryWrapper<BizBasicFileType> queryWrapper = new QueryWrapper<>();
        String secondFullType = pagination.getBizSecondFullType();
        //证书 /项目
        if (StringUtil.isNotBlank(pagination.getBizType())){
            queryWrapper.lambda().eq(BizBasicFileType::getBizType,pagination.getBizType());
            if (StringUtil.isNotBlank(secondFullType)){
                if (pagination.getBizType().equals(ManageBusinessTypeEnum.APPLICATION.getCode())){
                    queryWrapper.lambda().eq(BizBasicFileType::getBizSecondFullType,secondFullType);
                }else {
                    if (secondFullType.contains(",")){
                        String[] split = secondFullType.split(",");
                        List<String> stringList = Arrays.asList(split);
                        queryWrapper.and(f->
                            stringList.forEach(temp1-> f.lambda().or(t-> t.like(StringUtils.hasText(temp1), BizBasicFileType::getBizSecondFullType, temp1)))
                        );
                    }else {
                        queryWrapper.lambda().like(BizBasicFileType::getBizSecondFullType, secondFullType);
                    }
                }
            }
        }
        int size=3;
        List<List<String>> certificateSearchArray = pagination.getCertificateSearchArray();
        if (certificateSearchArray!=null){
            certificateSearchArray.removeIf(temp->temp==null || temp.isEmpty());
        }
        if (certificateSearchArray!=null &&  certificateSearchArray.size()!=0){
            for(List<String> temp:certificateSearchArray) {
                if(temp!=null && temp.size()!=0){
                    int addSize=size-temp.size();
                    for (int i = 0; i < addSize; i++) {
                        temp.add("");
                    }
                }
            }
            queryWrapper.and(f->
                 certificateSearchArray.forEach(temp1->f.lambda().or(t->t.like(StringUtils.hasText(temp1.get(1)),BizBasicFileType::getCertificateGrade,temp1.get(1))
                         .like(StringUtils.hasText(temp1.get(2)),BizBasicFileType::getCertificateBusinessType,temp1.get(2))
                         .like(StringUtils.hasText(temp1.get(0)),BizBasicFileType::getCertificateType,temp1.get(0))
                 ))
            );
        }

        if (StringUtil.isNotBlank(pagination.getFileCode())){
            queryWrapper.lambda().eq(BizBasicFileType::getFileCode,pagination.getFileCode());
        }
        if (StringUtil.isNotBlank(pagination.getFileType())){
            queryWrapper.lambda().eq(BizBasicFileType::getFileType,pagination.getFileType());
        }
        if (pagination.getMustRequest()!=null){
            queryWrapper.lambda().eq(BizBasicFileType::getMustRequest,pagination.getMustRequest());
        }
        queryWrapper.lambda().orderByAsc(BizBasicFileType::getSequence);
        if(type){
            Page<BizBasicFileType> page = new Page<>(pagination.getCurrentPage(), pagination.getPageSize());
            Page<BizBasicFileType> data = baseMapper.selectPage(page, queryWrapper);
            return pagination.setData(data.getRecords(), page.getTotal());
        }
        return baseMapper.selectList(queryWrapper);
    }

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
        l1: for (BizBasicFileType bizBasicFileType:bizBasicFileTypes){
            String code = bizBasicFileType.getFileCode();
            if (StringUtils.hasText(code)){
                for (Map<String,Object> map:basicFile){
                    //已上传该类型
                    if (code.equals(map.get("fileType"))){
                        continue l1;
                    }
                }
                reList.add(bizBasicFileType);
            }
        }
        return reList;
    }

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
        l1: for (BizBasicFileType bizBasicFileType:bizBasicFileTypes){
            String code = bizBasicFileType.getFileCode();
            if (StringUtils.hasText(code)){
                for (Map<String,Object> map:basicFile){
                    //已上传该类型
                    if (code.equals(map.get("fileType"))){
                        continue l1;
                    }
                }
                reList.add(bizBasicFileType);
            }
        }
        return reList;
    }
}
