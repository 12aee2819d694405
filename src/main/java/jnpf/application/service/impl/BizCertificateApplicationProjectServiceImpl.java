/*
 * Stores the projects declared under a certification application, together with each project's
 * income rows and attachments, on top of the MyBatis-Plus base service. insertOrUpdateProject
 * saves one project in a set order: it replaces the project's income rows, sums their amounts into
 * the project's incomeTotal, saves the project, then passes attachment additions and removals to
 * the attachment service. The delete methods go the other way, clearing attachments first, then
 * incomes, then the project rows, and each runs in one transaction.
 */
package jnpf.application.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import jnpf.application.entity.BizCertificateApplicationProjectEntity;
import jnpf.application.entity.BizCertificateApplicationProjectIncomeEntity;
import jnpf.application.mapper.BizCertificateApplicationProjectMapper;
import jnpf.application.module.BizCertificateApplicationProjectIncomeModule;
import jnpf.application.module.BizCertificateApplicationProjectModule;
import jnpf.application.service.BizCertificateApplicationProjectAttachmentService;
import jnpf.application.service.BizCertificateApplicationProjectIncomeService;
import jnpf.application.service.BizCertificateApplicationProjectService;
import jnpf.basic.module.BizAttachmentModule;
import jnpf.util.RandomUtil;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * 业务表：平台认定-申报项目
 */
@Service
public class BizCertificateApplicationProjectServiceImpl extends ServiceImpl<BizCertificateApplicationProjectMapper, BizCertificateApplicationProjectEntity> implements BizCertificateApplicationProjectService {
    @Resource
    private BizCertificateApplicationProjectMapper bizCertificateApplicationProjectMapper;
    @Resource
    private BizCertificateApplicationProjectIncomeService bizCertificateApplicationProjectIncomeService;
    @Resource
    private BizCertificateApplicationProjectAttachmentService bizCertificateApplicationProjectAttachmentService;

    /**
     * Returns every project of one application, or an empty list rather than null.
     */
    @Override
    public List<BizCertificateApplicationProjectEntity> queryByApplicationId(String applicationId,Boolean orderFlag) {
        QueryWrapper<BizCertificateApplicationProjectEntity> queryWrapper=new QueryWrapper<>();
        queryWrapper.lambda().eq(BizCertificateApplicationProjectEntity::getApplicationId,applicationId);
        // A null orderFlag counts as false, so rows come back unordered. When true, rows are
        // sorted descending by type, then business type, then money.
        if (orderFlag!=null && orderFlag) {
            queryWrapper.lambda().orderByDesc(BizCertificateApplicationProjectEntity::getType)
                .orderByDesc(BizCertificateApplicationProjectEntity::getBusinessType)
                .orderByDesc(BizCertificateApplicationProjectEntity::getMoney)
            ;
        }
        List<BizCertificateApplicationProjectEntity> list = this.list(queryWrapper);
        if (list==null) {
            list=new ArrayList<>();
        }
        return list;
    }

    /**
     * Filters on both application id and type. The list is empty, never null, when nothing
     * matches.
     */
    @Override
    public List<BizCertificateApplicationProjectEntity> queryByApplicationIdAndType(String applicationId, String type) {
        QueryWrapper<BizCertificateApplicationProjectEntity> queryWrapper=new QueryWrapper<>();
        queryWrapper.lambda().eq(BizCertificateApplicationProjectEntity::getApplicationId,applicationId);
        queryWrapper.lambda().eq(BizCertificateApplicationProjectEntity::getType,type);
        List<BizCertificateApplicationProjectEntity> list = this.list(queryWrapper);
        if (list==null) {
            list=new ArrayList<>();
        }
        return list;
    }

    /**
     * Returns false only when the module is null or has no application id. Otherwise it returns
     * true once every step has run, and any exception rolls the whole save back.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean insertOrUpdateProject(BizCertificateApplicationProjectModule bizCertificateApplicationProjectModule) {
        if (bizCertificateApplicationProjectModule==null || !StringUtils.hasText(bizCertificateApplicationProjectModule.getApplicationId())) {
            return false;
        }

        BizCertificateApplicationProjectEntity bizCertificateApplicationProjectEntity=new BizCertificateApplicationProjectEntity();
        // Copies matching properties from the module onto a fresh entity, so only fields that
        // share a name and type are carried over.
        BeanUtils.copyProperties(bizCertificateApplicationProjectModule,bizCertificateApplicationProjectEntity);
        String projectId=bizCertificateApplicationProjectEntity.getId();
        // A blank id means a new project, so a UUID is assigned here before any income or
        // attachment row is keyed on it.
        if (!StringUtils.hasText(projectId)) {
            projectId= RandomUtil.uuId();
            bizCertificateApplicationProjectEntity.setId(projectId);
        }

        String applicationId = bizCertificateApplicationProjectEntity.getApplicationId();
        List<BizCertificateApplicationProjectIncomeModule> bizCertificateApplicationProjectIncomeModules = bizCertificateApplicationProjectModule.getBizCertificateApplicationProjectIncomeModules();
        // Income rows are replaced, not merged: every stored row for this project is deleted and
        // only the submitted ones are inserted again. An empty or null income list therefore
        // leaves the project with no incomes.
        bizCertificateApplicationProjectIncomeService.deleteByProjectId(projectId);
        // The running total starts at zero, so a project with no incomes is stored with
        // incomeTotal "0.00".
        BigDecimal incomeTotal = new BigDecimal(0);
        if (!CollectionUtils.isEmpty(bizCertificateApplicationProjectIncomeModules)) {
            List<BizCertificateApplicationProjectIncomeEntity> bizCertificateApplicationProjectIncomeEntities=new ArrayList<>();
            for (BizCertificateApplicationProjectIncomeModule bizCertificateApplicationProjectIncomeModule : bizCertificateApplicationProjectIncomeModules) {
                BizCertificateApplicationProjectIncomeEntity bizCertificateApplicationProjectIncomeEntity = new BizCertificateApplicationProjectIncomeEntity();
                BeanUtils.copyProperties(bizCertificateApplicationProjectIncomeModule,bizCertificateApplicationProjectIncomeEntity);
                bizCertificateApplicationProjectIncomeEntity.setApplicationId(applicationId);
                bizCertificateApplicationProjectIncomeEntity.setProjectId(projectId);
                bizCertificateApplicationProjectIncomeEntities.add(bizCertificateApplicationProjectIncomeEntity);
                // A null incomeMoney adds zero instead of failing. Each income row is stamped with
                // the parent's application and project ids before the batch insert.
                incomeTotal = incomeTotal.add(bizCertificateApplicationProjectIncomeEntity.getIncomeMoney() == null ? BigDecimal.ZERO : BigDecimal.valueOf(bizCertificateApplicationProjectIncomeEntity.getIncomeMoney()));
            }
            bizCertificateApplicationProjectIncomeService.saveBatch(bizCertificateApplicationProjectIncomeEntities);
        }

        // Rounds the sum to two decimals, half up, and stores it as a string; a sum of 150.5
        // becomes "150.50". It must be set before saveOrUpdate so the total is saved with the
        // project.
        bizCertificateApplicationProjectEntity.setIncomeTotal(incomeTotal.setScale(2, RoundingMode.HALF_UP).toString());
        this.saveOrUpdate(bizCertificateApplicationProjectEntity);

        List<BizAttachmentModule> bizAttachmentModules = bizCertificateApplicationProjectModule.getBizAttachmentModules();
        List<String> delAttachmentIds = bizCertificateApplicationProjectModule.getDelAttachmentIds();
        // Runs after the project is saved and gets the resolved projectId, so attachments of a new
        // project point at its generated id.
        bizCertificateApplicationProjectAttachmentService.insertOrDelProjectAttachment(applicationId,projectId,bizAttachmentModules,delAttachmentIds);
        return true;
    }

    /**
     * Returns false if attachment deletion throws, and in that case incomes and projects are not
     * touched. A blank applicationId still reaches the attachment service but skips the income and
     * project deletes, returning false.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean deleteByApplicationId(String applicationId) {
        boolean remove=false;
        try {
            bizCertificateApplicationProjectAttachmentService.deleteByApplicationId(applicationId);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        // The guard keeps an empty id from reaching the income delete and the project remove.
        if (StringUtils.hasText(applicationId)) {
            bizCertificateApplicationProjectIncomeService.deleteByApplicationId(applicationId);

            QueryWrapper<BizCertificateApplicationProjectEntity> queryWrapper=new QueryWrapper<>();
            queryWrapper.lambda().eq(BizCertificateApplicationProjectEntity::getApplicationId,applicationId);
            remove = this.remove(queryWrapper);
        }
        return remove;
    }

    /**
     * Returns false for a null or empty id list, or when attachment deletion throws. Otherwise it
     * returns whether any project row was removed.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean deleteByApplicationIds(List<String> applicationIds) {
        if (CollectionUtils.isEmpty(applicationIds)) {
            return false;
        }

        try {
            bizCertificateApplicationProjectAttachmentService.deleteByApplicationIds(applicationIds);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        // Incomes are removed for every listed application before their parent project rows are
        // deleted.
        bizCertificateApplicationProjectIncomeService.deleteByApplicationIds(applicationIds);

        QueryWrapper<BizCertificateApplicationProjectEntity> queryWrapper=new QueryWrapper<>();
        queryWrapper.lambda().in(BizCertificateApplicationProjectEntity::getApplicationId,applicationIds);
        return this.remove(queryWrapper);
    }

    /**
     * Deletes attachments and incomes by project id, then the projects by primary key. It returns
     * false for a null or empty list or when attachment deletion throws.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean delByProjectIds(List<String> projectIds) {
        if (CollectionUtils.isEmpty(projectIds)) {
            return false;
        }
        try {
            bizCertificateApplicationProjectAttachmentService.deleteByProjectIds(projectIds);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        bizCertificateApplicationProjectIncomeService.deleteByProjectIds(projectIds);
        return this.removeBatchByIds(projectIds);
    }
}
