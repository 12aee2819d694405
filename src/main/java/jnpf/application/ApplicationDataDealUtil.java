/*
 * Turns entity lists into the row and text shapes used for tables and Word generation.
 * addSequenceField converts arbitrary objects into JSON rows carrying a 1-based sequence number.
 * transformProjectString and transformApplicationCultivateString each walk a list, group
 * consecutive entities by a type field, and render every entity as a Chinese sentence stored under
 * a prefixed map key. All three methods are static and share no fields, so they can be called in
 * any order. The grouping methods only merge adjacent runs, so callers should pass lists already
 * ordered by the grouping field.
 */
package jnpf.application;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jnpf.application.entity.BizCertificateApplicationCultivateEntity;
import jnpf.application.entity.BizCertificateApplicationProjectEntity;
import jnpf.application.enums.ApplicationProjectTypeEnum;
import jnpf.util.PinYinUtil;

/**
 * @className: ApplicationDataDealUtil
 */
public class ApplicationDataDealUtil {

    /**
     * @function 表格数据，增加序列字段
     * @param list
     */
    public static List<JSONObject> addSequenceField(List<?> list) {
        // Null input yields an empty list rather than null, so callers can iterate the result
        // directly.
        List<JSONObject> reList = new ArrayList<>();
        if (list == null) {
            return reList;
        }
        // The counter only advances for rows that are actually added, so null elements leave no
        // gaps: for [a, null, b], a gets sequence 1 and b gets 2.
        int i = 1;
        for (Object object : list) {
            if(object == null) continue;
            // Round-tripping through fastjson flattens any object into a mutable JSONObject. It
            // formats dates as yyyy-MM-dd and keeps null-valued properties as explicit keys
            // instead of dropping them.
            JSONObject entries = JSONObject.parseObject(JSONObject.toJSONStringWithDateFormat(object, "yyyy-MM-dd", SerializerFeature.WriteMapNullValue));
            entries.put("sequence", i++);
            reList.add(entries);
        }
        return reList;
    }


    /**
     * @function 项目信息数据转换（用于生成word）
     */
    public static Map<String, Object> transformProjectString(List<BizCertificateApplicationProjectEntity> list) {
        // 时间格式
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年");
        // 返回值
        Map<String,Object> reMap = new HashMap<>();
        // 当前类型的临时数据
        List<String> tempList = new ArrayList<>();
        // 列表不为空则进行数据转换
        if (!list.isEmpty()) {
            // 序号
            int i = 1;
            // 当前项目类型与业务类别
            String type = "";
            String businessType = "";
            for (BizCertificateApplicationProjectEntity bizCertificateApplicationProjectEntity : list) {
                if(bizCertificateApplicationProjectEntity == null){
                    continue;
                }
                // A change of type closes the current group: the finished lines are stored under
                // project_<previous type> and numbering restarts at 1. On the first entity
                // tempList is still empty, so nothing is stored. A type that reappears after
                // another type starts a new run that replaces its earlier key; for types A, B, A,
                // only the second A run remains under project_A.
                if(!type.equals(bizCertificateApplicationProjectEntity.getType())){
                    // 类型变化时存放上一类型数据，并重置序号
                    if (tempList.size() > 0) {
                        reMap.put("project_" + type,tempList);
                    }
                    type = bizCertificateApplicationProjectEntity.getType();
                    tempList = new ArrayList<>();
                    businessType = "";
                    i = 1;
                }
                // The sign date is formatted as the four-digit year followed by 年, and that text
                // is prefixed to the contract name in every line.
                String year = simpleDateFormat.format(bizCertificateApplicationProjectEntity.getSignDate());
                // For these two project types, lines are further grouped by business type. Each
                // new business type adds its own name as a heading line and restarts numbering, so
                // entries X, X, Y produce [X, （1）…, （2）…, Y, （1）…].
                if(type.equals(ApplicationProjectTypeEnum.ZYJCXM.getCode()) || type.equals(ApplicationProjectTypeEnum.YZFSMXM.getCode())){
                    if (!bizCertificateApplicationProjectEntity.getBusinessType().equals(businessType)) {
                        // 业务类别开始重新计量数量
                        businessType = bizCertificateApplicationProjectEntity.getBusinessType();
                        tempList.add(businessType);
                        i = 1;
                    }
                    tempList.add(String.format("（%s）%s，合同金额%s万元。", i++, year + bizCertificateApplicationProjectEntity.getContractName(), bizCertificateApplicationProjectEntity.getMoney()));
                } else if(type.equals(ApplicationProjectTypeEnum.JCYXWHXM.getCode())){
                    // This is the only type whose line also reports the income total after the
                    // contract amount.
                    tempList.add(String.format("（%s）%s（%s，%s），合同金额%s万元，收入金额%s万元。", i++,
                            year + bizCertificateApplicationProjectEntity.getContractName(), bizCertificateApplicationProjectEntity.getBusinessType(),
                            bizCertificateApplicationProjectEntity.getSecretLevel(), bizCertificateApplicationProjectEntity.getMoney().toString(), bizCertificateApplicationProjectEntity.getIncomeTotal()));
                } else {
                    tempList.add(String.format("（%s）%s（%s，%s），合同金额%s万元。", i++,
                            year + bizCertificateApplicationProjectEntity.getContractName(), bizCertificateApplicationProjectEntity.getBusinessType(),
                            bizCertificateApplicationProjectEntity.getSecretLevel(), bizCertificateApplicationProjectEntity.getMoney()));
                }
            }
            // 所有跳出循环后，存放最后项目
            if (tempList.size() > 0) {
                // The last run never meets a type change inside the loop, so it is stored here.
                reMap.put("project_" + type,tempList);
            }
        }
        // 将未查询到的项目赋值为无此项
        tempList = new ArrayList<>();
        // One placeholder list is built once, and that same object is stored under every
        // project_<code> key that has no data. An empty input list therefore gives every enum code
        // this placeholder.
        tempList.add("无此项");
        for (ApplicationProjectTypeEnum applicationProjectTypeEnum : ApplicationProjectTypeEnum.values()) {
            String key = "project_" + applicationProjectTypeEnum.getCode();
            if(!reMap.containsKey(key)){
                reMap.put(key,tempList);
            }
        }
        return reMap;
    }


    /**
     * @function 人员培养信息数据转换（用于生成word）
     * @param list
     */
    public static Map<String, Object> transformApplicationCultivateString(List<BizCertificateApplicationCultivateEntity> list) {
        Map<String, Object> reMap = new HashMap<>();
        // Unlike the project transform, null or empty input returns an empty map with no
        // placeholder keys.
        if (list == null || list.size() == 0) {
            return reMap;
        }
        String type = "";
        List<String> tempList = new ArrayList<>();
        for (BizCertificateApplicationCultivateEntity bizCertificateApplicationCultivateEntity : list) {
            if(bizCertificateApplicationCultivateEntity == null){
                continue;
            }
            // Groups follow consecutive runs of personJob, and the key suffix is computed by
            // PinYinUtil.getPingYin from the job value. Each line lists year, month, person,
            // organizing unit and content, in that order.
            if(!type.equals(bizCertificateApplicationCultivateEntity.getPersonJob())){
                if (tempList.size() > 0) {
                    reMap.put("cultivate_" + PinYinUtil.getPingYin(type), tempList);
                }
                type = bizCertificateApplicationCultivateEntity.getPersonJob();
                tempList = new ArrayList<>();
            }
            tempList.add(String.format("%s年%s月%s参加%s组织的%s。", bizCertificateApplicationCultivateEntity.getYear(),
                    bizCertificateApplicationCultivateEntity.getMonth(), bizCertificateApplicationCultivateEntity.getPerson(),
                    bizCertificateApplicationCultivateEntity.getOrganizeUnit(), bizCertificateApplicationCultivateEntity.getContent()));
        }
        // 所有跳出循环后，存放最后项目
        if (tempList.size() > 0) {
            reMap.put("cultivate_" + PinYinUtil.getPingYin(type), tempList);
        }
        return reMap;
    }



}
