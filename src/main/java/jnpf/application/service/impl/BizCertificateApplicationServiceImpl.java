/*
 * Manages certificate applications, each a main row plus many child tables keyed by the
 * application id, through the injected per-table services. Deletion clears every child table
 * before the main rows, and the filtered list either returns all matches or one page. The
 * basic-info update replaces some child rows and upserts others, and the copy rebuilds a whole
 * application under a new id, remapping project ids for rows that point at projects. Two builders
 * gather document data into maps keyed by CompanyApplicationDataKey codes. getApplicationInfo
 * exports rows under the same keys that readFile parses back and saves.
 */
package jnpf.application.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.json.JSONUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import jnpf.application.entity.BizCertificateApplicationAddressRelationEntity;
import jnpf.application.entity.BizCertificateApplicationAttachmentEntity;
import jnpf.application.entity.BizCertificateApplicationBmPersonEntity;
import jnpf.application.entity.BizCertificateApplicationBmSystemEntity;
import jnpf.application.entity.BizCertificateApplicationBmzzPersonEntity;
import jnpf.application.entity.BizCertificateApplicationConfidentialityEntity;
import jnpf.application.entity.BizCertificateApplicationCultivateEntity;
import jnpf.application.entity.BizCertificateApplicationEntity;
import jnpf.application.entity.BizCertificateApplicationManagePersonEntity;
import jnpf.application.entity.BizCertificateApplicationOrganizationalEntity;
import jnpf.application.entity.BizCertificateApplicationOtherBasicJcYzEntity;
import jnpf.application.entity.BizCertificateApplicationOtherBasicJgEntity;
import jnpf.application.entity.BizCertificateApplicationProjectAttachmentEntity;
import jnpf.application.entity.BizCertificateApplicationProjectEntity;
import jnpf.application.entity.BizCertificateApplicationProjectIncomeEntity;
import jnpf.application.entity.BizCertificateApplicationSecrecyMemoEntity;
import jnpf.application.entity.BizCertificateApplicationSuperviseEntity;
import jnpf.application.entity.BizCertificateApplicationTypeBasicEntity;
import jnpf.application.entity.BizCertificateOfApplicationEntity;
import jnpf.application.enums.CompanyApplicationDataKey;
import jnpf.application.mapper.BizCertificateApplicationMapper;
import jnpf.application.module.BizApplicationBasicModule;
import jnpf.application.module.BizCertificateApplicationAddressRelationModule;
import jnpf.application.module.BizCertificateApplicationModule;
import jnpf.application.module.BizCertificateApplicationOtherBasicJcYzModule;
import jnpf.application.module.BizCertificateApplicationOtherBasicJgModule;
import jnpf.application.module.BizCertificateApplicationTypeBasicModule;
import jnpf.application.pagination.BizCertificateApplicationPagination;
import jnpf.application.service.BizCertificateApplicationAddressRelationService;
import jnpf.application.service.BizCertificateApplicationAttachmentService;
import jnpf.application.service.BizCertificateApplicationBmPersonService;
import jnpf.application.service.BizCertificateApplicationBmSystemService;
import jnpf.application.service.BizCertificateApplicationBmzzPersonService;
import jnpf.application.service.BizCertificateApplicationConfidentialityService;
import jnpf.application.service.BizCertificateApplicationCultivateService;
import jnpf.application.service.BizCertificateApplicationManagePersonService;
import jnpf.application.service.BizCertificateApplicationOrganizationalService;
import jnpf.application.service.BizCertificateApplicationOtherBasicJcYzService;
import jnpf.application.service.BizCertificateApplicationOtherBasicJgService;
import jnpf.application.service.BizCertificateApplicationProjectAttachmentService;
import jnpf.application.service.BizCertificateApplicationProjectIncomeService;
import jnpf.application.service.BizCertificateApplicationProjectService;
import jnpf.application.service.BizCertificateApplicationSecrecyMemoService;
import jnpf.application.service.BizCertificateApplicationService;
import jnpf.application.service.BizCertificateApplicationSuperviseService;
import jnpf.application.service.BizCertificateApplicationTypeBasicService;
import jnpf.application.service.BizCertificateOfApplicationService;
import jnpf.basic.entity.BizCompanyEntity;
import jnpf.basic.module.BizAttachmentModule;
import jnpf.basic.service.BizCertificateManageAttachmentService;
import jnpf.basic.service.BizCompanyService;
import jnpf.util.RandomUtil;
import jnpf.util.StringUtil;
import jnpf.util.entity.BaseEntity;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * 企业申请
 *
 */
@Service
public class BizCertificateApplicationServiceImpl extends ServiceImpl<BizCertificateApplicationMapper, BizCertificateApplicationEntity> implements BizCertificateApplicationService {

    /**
     * Holds no per-call state: every field is a Spring-injected collaborator, and each method
     * reads its inputs from its arguments and the database only.
     */
    @Resource
    private BizCertificateApplicationMapper bizCertificateApplicationMapper;
    @Resource
    private BizCertificateManageAttachmentService bizCertificateManageAttachmentService;
    /**
     * Supplies the company entity put into both application documents; it is looked up through the
     * service, not through the application row.
     */
    @Resource
    private BizCompanyService bizCompanyService;
    @Resource
    private BizCertificateApplicationAddressRelationService bizCertificateApplicationAddressRelationService;
    @Resource
    private BizCertificateApplicationBmPersonService bizCertificateApplicationBmPersonService;
    @Resource
    private BizCertificateApplicationBmzzPersonService bizCertificateApplicationBmzzPersonService;
    @Resource
    private BizCertificateApplicationConfidentialityService bizCertificateApplicationConfidentialityService;
    @Resource
    private BizCertificateApplicationCultivateService bizCertificateApplicationCultivateService;
    @Resource
    private BizCertificateApplicationManagePersonService bizCertificateApplicationManagePersonService;
    @Resource
    private BizCertificateApplicationOrganizationalService bizCertificateApplicationOrganizationalService;
    /**
     * The "other basic" record comes in two variants stored in separate tables, this one and the
     * JcYz one below; the Jg builder reads this variant and the JcYz builder reads the other, both
     * under the same map key.
     */
    @Resource
    private BizCertificateApplicationOtherBasicJgService bizCertificateApplicationOtherBasicJgService;
    @Resource
    private BizCertificateApplicationOtherBasicJcYzService bizCertificateApplicationOtherBasicJcYzService;
    @Resource
    private BizCertificateApplicationProjectService bizCertificateApplicationProjectService;
    /**
     * Project attachment rows point at their project through bizId, so copying them needs the
     * old-to-new project id map built in copyApplicationData.
     */
    @Resource
    private BizCertificateApplicationProjectAttachmentService bizCertificateApplicationProjectAttachmentService;
    /**
     * Project income rows point at their project through projectId and are copied with the same
     * project id remapping as project attachments.
     */
    @Resource
    private BizCertificateApplicationProjectIncomeService bizCertificateApplicationProjectIncomeService;
    @Resource
    private BizCertificateApplicationSecrecyMemoService bizCertificateApplicationSecrecyMemoService;
    @Resource
    private BizCertificateApplicationSuperviseService bizCertificateApplicationSuperviseService;
    @Resource
    private BizCertificateApplicationTypeBasicService bizCertificateApplicationTypeBasicService;
    /**
     * Application attachment rows link to the application through bizId rather than applicationId,
     * which is why the copy sets bizId on them.
     */
    @Resource
    private BizCertificateApplicationAttachmentService bizCertificateApplicationAttachmentService;
    @Resource
    private BizCertificateOfApplicationService bizCertificateOfApplicationService;
    @Resource
    private BizCertificateApplicationBmSystemService bizCertificateApplicationBmSystemService;

    /**
     * 删除申报及其关联数据
     *
     * @param applicationIds
     * @return
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean deleteByIds(List<String> applicationIds) throws Exception {

        // Child tables are cleared before the main rows are removed, and the whole sequence runs
        // in one transaction rolled back on any Exception, so a failure in any service leaves both
        // child and main rows in place.
        bizCertificateApplicationTypeBasicService.deleteByApplicationIds(applicationIds);
        bizCertificateApplicationSuperviseService.deleteByApplicationIds(applicationIds);
        bizCertificateApplicationSecrecyMemoService.deleteByApplicationIds(applicationIds);
        bizCertificateApplicationProjectService.deleteByApplicationIds(applicationIds);
        bizCertificateApplicationOtherBasicJcYzService.deleteByApplicationIds(applicationIds);
        bizCertificateApplicationOtherBasicJgService.deleteByApplicationIds(applicationIds);
        bizCertificateApplicationOrganizationalService.deleteByApplicationIds(applicationIds);
        bizCertificateApplicationManagePersonService.deleteByApplicationIds(applicationIds);
        bizCertificateApplicationCultivateService.deleteByApplicationIds(applicationIds);
        bizCertificateApplicationConfidentialityService.deleteByApplicationIds(applicationIds);
        bizCertificateApplicationBmzzPersonService.deleteByApplicationIds(applicationIds);
        bizCertificateApplicationBmPersonService.deleteByApplicationIds(applicationIds);
        bizCertificateApplicationAddressRelationService.deleteByApplicationIds(applicationIds);
        bizCertificateApplicationAttachmentService.deleteByApplicationIds(applicationIds);
        bizCertificateApplicationBmSystemService.deleteByApplicationIds(applicationIds);
        bizCertificateOfApplicationService.deleteByApplicationIds(applicationIds);
        // The boolean returned reflects only the removal of the main application rows; the child
        // deletions above return nothing that is checked.
        return this.removeBatchByIds(applicationIds);
    }

    /**
     * Builds a single QueryWrapper from the pagination filters and sort settings. If type is
     * non-null, whatever its value, every matching row is returned unpaged. Otherwise one page is
     * read and the records and total are passed through the pagination object's setData.
     */
    @Override
    public List<BizCertificateApplicationEntity> sliceQueryApplication(BizCertificateApplicationPagination bizCertificateApplicationPagination, Integer type) {
        QueryWrapper<BizCertificateApplicationEntity> queryWrapper = new QueryWrapper<>();
        //关键字
        String keyword = bizCertificateApplicationPagination.getKeyword();
        // The four keyword LIKE clauses are joined by OR inside and(...), so the whole group is
        // bracketed and the later filters still apply with AND, e.g. keyword K gives (type LIKE K
        // OR grade LIKE K OR business type LIKE K OR suggested company LIKE K) AND the other
        // filters.
        if (StringUtils.hasText(keyword)) {
            queryWrapper.and(q -> q.lambda()
                    .like(BizCertificateApplicationEntity::getCertificateType, keyword).or()
                    .like(BizCertificateApplicationEntity::getCertificateGrade, keyword).or()
                    .like(BizCertificateApplicationEntity::getCertificateBusinessType, keyword).or()
                    .like(BizCertificateApplicationEntity::getApplicationSuggestCompany, keyword)
            );
        }

        // Each certificate search entry is read positionally as [type, grade, business type], so
        // entries are padded to three elements before indexes 0 to 2 are read.
        int size = 3;
        //证书检索
        List<List<String>> certificateSearchArray = bizCertificateApplicationPagination.getCertificateSearchArray();
        if (certificateSearchArray != null) {
            // Null and empty entries are dropped first so that they neither add an empty group nor
            // reach the padding loop.
            certificateSearchArray.removeIf(temp -> temp == null || temp.isEmpty());
        }
        if (certificateSearchArray != null && certificateSearchArray.size() != 0) {
            for (List<String> temp : certificateSearchArray) {
                if (temp == null || temp.size() == 0) {
                    continue;
                }
                // addSize is how many blanks an entry lacks: ["T"] gets two, giving ["T","",""],
                // and ["T","G"] gets one. An entry of three or more gets a zero or negative count,
                // so the loop adds nothing and anything past index 2 is never read.
                int addSize = size - temp.size();
                for (int i = 0; i < addSize; i++) {
                    temp.add("");
                }
            }
            // Each entry becomes one nested group, and the groups are joined by OR inside the
            // outer AND. Within a group only non-blank positions add a LIKE, joined by AND:
            // [["T","G"],["U"]] yields ((grade LIKE G AND type LIKE T) OR (type LIKE U)).
            queryWrapper.and(query -> certificateSearchArray.forEach(temp -> {
                query.lambda().or(group -> group
                        //哪个字段为空不查哪个字段
                        .like(StringUtils.hasText(temp.get(1)), BizCertificateApplicationEntity::getCertificateGrade, temp.get(1))
                        .like(StringUtils.hasText(temp.get(2)), BizCertificateApplicationEntity::getCertificateBusinessType, temp.get(2))
                        .like(StringUtils.hasText(temp.get(0)), BizCertificateApplicationEntity::getCertificateType, temp.get(0))
                );
            }));
        }
        // These filters are added only when the value is present. Application type, status,
        // certificate type and grade must match exactly, while business type is matched with LIKE.
        queryWrapper.lambda().eq(bizCertificateApplicationPagination.getApplicationType() != null, BizCertificateApplicationEntity::getApplicationType, bizCertificateApplicationPagination.getApplicationType());
        queryWrapper.lambda().eq(bizCertificateApplicationPagination.getStatus() != null, BizCertificateApplicationEntity::getStatus, bizCertificateApplicationPagination.getStatus());
        queryWrapper.lambda().eq(StringUtils.hasText(bizCertificateApplicationPagination.getCertificateType()), BizCertificateApplicationEntity::getCertificateType, bizCertificateApplicationPagination.getCertificateType());
        queryWrapper.lambda().like(StringUtils.hasText(bizCertificateApplicationPagination.getCertificateBusinessType()), BizCertificateApplicationEntity::getCertificateBusinessType, bizCertificateApplicationPagination.getCertificateBusinessType());
        queryWrapper.lambda().eq(StringUtils.hasText(bizCertificateApplicationPagination.getCertificateGrade()), BizCertificateApplicationEntity::getCertificateGrade, bizCertificateApplicationPagination.getCertificateGrade());
        // creatorTimes is read as [start, end]. The start is an inclusive lower bound; the end has
        // " 23:59:59" appended so rows created at any time on the end day still match. A
        // single-element list sets only the lower bound, and blank elements add no bound.
        List<String> creatorTime = bizCertificateApplicationPagination.getCreatorTimes();
        if (creatorTime != null && creatorTime.size() != 0) {
            String startDate = creatorTime.get(0);
            queryWrapper.lambda().ge(StringUtil.isNotEmpty(startDate), BaseEntity::getCreatorTime, startDate);
            if (creatorTime.size() > 1) {
                String endDate = creatorTime.get(1);
                queryWrapper.lambda().le(StringUtil.isNotEmpty(endDate), BaseEntity::getCreatorTime, endDate + " 23:59:59");
            }
        }
        //排序
        String sid = bizCertificateApplicationPagination.getSidx();
        // Lower-casing lets "ASC" and "asc" both select ascending order below.
        String sort = bizCertificateApplicationPagination.getSort().toLowerCase();
        String fieldName;
        if (StringUtils.hasText(sort) && StringUtils.hasText(sid)) {
            // The sort column name is placed into the ORDER BY text as a raw column string, not
            // through an entity getter. creatorTime maps straight to F_CREATORTIME; any other name
            // is passed through StringUtil.toUnderScoreCase and prefixed with F_.
            if (StringUtil.matches(sid, "creatorTime")) {
                fieldName = "F_CREATORTIME";
            } else {
                fieldName = "F_" + StringUtil.toUnderScoreCase(sid);
                // A derived name containing any character other than letters, digits or underscore
                // is replaced by the creation-time column, so only that character set ever reaches
                // the ORDER BY text.
                if (!fieldName.matches("[A-Za-z0-9_]+")) {
                    fieldName = "F_CREATORTIME";
                }
            }
        } else {
            //这是默认排序
            sort = "desc";
            // When either the column or the direction is missing, the default is newest first by
            // creation time.
            fieldName = "F_CREATORTIME";
        }
        // Only the exact lower-case value "asc" sorts ascending; any other direction text, such as
        // "ascending", falls through to descending.
        if ("asc".equals(sort)) {
            queryWrapper = queryWrapper.orderByAsc(fieldName);
        } else {
            queryWrapper = queryWrapper.orderByDesc(fieldName);
        }
        // This unpaged branch runs the same filters and ordering as the paged one, only without
        // limits.
        if (type != null) {
            return list(queryWrapper);
        }
        // page() fills the Page object passed to it, so page.getTotal() below already holds the
        // count of all matching rows, not only the size of this page.
        Page<BizCertificateApplicationEntity> page = new Page<>(bizCertificateApplicationPagination.getCurrentPage(), bizCertificateApplicationPagination.getPageSize());
        IPage<BizCertificateApplicationEntity> data = page(page, queryWrapper);
        return bizCertificateApplicationPagination.setData(data.getRecords(), page.getTotal());
    }

    /**
     * Returns false, writing nothing, when the module is null or has a blank application id;
     * otherwise it returns true. Address rows and type-basic rows are deleted and rewritten from
     * the lists given, the two "other basic" records are upserted on the existing row, and
     * attachment changes go to the attachment service. Everything runs in one transaction rolled
     * back on any Exception.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean updateApplicationBasicById(BizApplicationBasicModule bizApplicationBasicModule) {
        if (bizApplicationBasicModule == null || !StringUtils.hasText(bizApplicationBasicModule.getApplicationId())) {
            return false;
        }
        String applicationId = bizApplicationBasicModule.getApplicationId();
        BizCertificateApplicationModule bizCertificateApplicationModule = bizApplicationBasicModule.getBizCertificateApplicationModule();
        if (bizCertificateApplicationModule != null) {
            // The id is forced onto the module before copying, so updateById targets the
            // application named in the outer module whatever id the inner module carried.
            bizCertificateApplicationModule.setId(applicationId);
            BizCertificateApplicationEntity bizCertificateApplicationEntity = new BizCertificateApplicationEntity();
            BeanUtils.copyProperties(bizCertificateApplicationModule, bizCertificateApplicationEntity);
            this.updateById(bizCertificateApplicationEntity);
        }
        //保存地址信息
        List<BizCertificateApplicationAddressRelationModule> bizCertificateApplicationAddressRelationModules = bizApplicationBasicModule.getBizCertificateApplicationAddressRelationModules();
        //删除原地址信息
        bizCertificateApplicationAddressRelationService.deleteByApplicationId(applicationId);
        // The stored addresses were deleted just above whether or not a list was sent, so a null
        // or empty list leaves the application with no addresses at all.
        if (!CollectionUtils.isEmpty(bizCertificateApplicationAddressRelationModules)) {
            List<BizCertificateApplicationAddressRelationEntity> bizCertificateApplicationAddressRelationEntities = new ArrayList<>();
            for (BizCertificateApplicationAddressRelationModule bizCertificateApplicationAddressRelationModule : bizCertificateApplicationAddressRelationModules) {
                BizCertificateApplicationAddressRelationEntity bizCertificateApplicationAddressRelationEntity = new BizCertificateApplicationAddressRelationEntity();
                BeanUtils.copyProperties(bizCertificateApplicationAddressRelationModule, bizCertificateApplicationAddressRelationEntity);
                // Each row is tied to this application regardless of the applicationId in the
                // module. Rows with no id are inserted; rows carrying the id of a row deleted
                // above find no match and are inserted again under that id.
                bizCertificateApplicationAddressRelationEntity.setApplicationId(applicationId);
                bizCertificateApplicationAddressRelationEntities.add(bizCertificateApplicationAddressRelationEntity);
            }
            bizCertificateApplicationAddressRelationService.saveOrUpdateBatch(bizCertificateApplicationAddressRelationEntities);
        }

        BizCertificateApplicationOtherBasicJcYzModule bizCertificateApplicationOtherBasicJcYzModule = bizApplicationBasicModule.getBizCertificateApplicationOtherBasicJcYzModule();
        if (bizCertificateApplicationOtherBasicJcYzModule != null) {
            // The owning application id is forced onto the module, so the copy below cannot attach
            // the record to another application.
            bizCertificateApplicationOtherBasicJcYzModule.setApplicationId(applicationId);
            //保存或修改其他基本信息，已存在时沿用原id
            BizCertificateApplicationOtherBasicJcYzEntity bizCertificateApplicationOtherBasicJcYzEntity = bizCertificateApplicationOtherBasicJcYzService.queryByApplicationId(applicationId);
            // Looking up the stored record keeps one record per application. With no stored row a
            // new entity is saved and inserted; otherwise its id is put onto the module so the
            // save updates that row instead of adding a second one.
            if (bizCertificateApplicationOtherBasicJcYzEntity == null) {
                bizCertificateApplicationOtherBasicJcYzEntity = new BizCertificateApplicationOtherBasicJcYzEntity();
            } else {
                bizCertificateApplicationOtherBasicJcYzModule.setId(bizCertificateApplicationOtherBasicJcYzEntity.getId());
            }
            // Spring's copyProperties copies null values too, so module fields left null replace
            // the loaded entity's values in memory before the save.
            BeanUtils.copyProperties(bizCertificateApplicationOtherBasicJcYzModule, bizCertificateApplicationOtherBasicJcYzEntity);
            bizCertificateApplicationOtherBasicJcYzService.saveOrUpdate(bizCertificateApplicationOtherBasicJcYzEntity);
        }

        BizCertificateApplicationOtherBasicJgModule bizCertificateApplicationOtherBasicJgModule = bizApplicationBasicModule.getBizCertificateApplicationOtherBasicJgModule();
        if (bizCertificateApplicationOtherBasicJgModule != null) {
            bizCertificateApplicationOtherBasicJgModule.setApplicationId(applicationId);
            //保存或修改其他基本信息，已存在时沿用原id
            BizCertificateApplicationOtherBasicJgEntity bizCertificateApplicationOtherBasicJgEntity = bizCertificateApplicationOtherBasicJgService.queryByApplicationId(applicationId);
            // Same upsert as the JcYz record: the stored row's id goes onto the module so that
            // copyProperties and saveOrUpdate work on that existing row.
            bizCertificateApplicationOtherBasicJgModule.setId(bizCertificateApplicationOtherBasicJgEntity.getId());
            BeanUtils.copyProperties(bizCertificateApplicationOtherBasicJgModule, bizCertificateApplicationOtherBasicJgEntity);
            bizCertificateApplicationOtherBasicJgService.saveOrUpdate(bizCertificateApplicationOtherBasicJgEntity);
        }
        //保存基本信息
        List<BizCertificateApplicationTypeBasicModule> bizCertificateApplicationTypeBasicModules = bizApplicationBasicModule.getBizCertificateApplicationTypeBasicModules();
        //删除原基本信息
        bizCertificateApplicationTypeBasicService.deleteByApplicationId(applicationId);
        // The stored type-basic rows were deleted above whatever list was sent, so a null or empty
        // list clears them all.
        if (!CollectionUtils.isEmpty(bizCertificateApplicationTypeBasicModules)) {
            //新建基本信息，未指定顺序时按列表顺序编号
            List<BizCertificateApplicationTypeBasicEntity> bizCertificateApplicationTypeBasicEntities = new ArrayList<>();
            // The counter advances only for rows that lack a sequence, so explicit sequences are
            // kept: rows with sequences [null, 5, null] end up with [1, 5, 2].
            int i = 1;
            for (BizCertificateApplicationTypeBasicModule bizCertificateApplicationTypeBasicModule : bizCertificateApplicationTypeBasicModules) {
                BizCertificateApplicationTypeBasicEntity bizCertificateApplicationTypeBasicEntity = new BizCertificateApplicationTypeBasicEntity();
                BeanUtils.copyProperties(bizCertificateApplicationTypeBasicModule, bizCertificateApplicationTypeBasicEntity);
                bizCertificateApplicationTypeBasicEntity.setApplicationId(applicationId);
                if (bizCertificateApplicationTypeBasicEntity.getSequence() == null) {
                    bizCertificateApplicationTypeBasicEntity.setSequence(i++);
                }
                bizCertificateApplicationTypeBasicEntities.add(bizCertificateApplicationTypeBasicEntity);
            }
            bizCertificateApplicationTypeBasicService.saveOrUpdateBatch(bizCertificateApplicationTypeBasicEntities);
        }
        List<BizAttachmentModule> bizAttachmentModules = bizApplicationBasicModule.getBizAttachmentModules();
        List<String> delAttachmentIds = bizApplicationBasicModule.getDelAttachmentIds();
        // New attachments and the ids to remove are both handed to the attachment service, which
        // decides how each is written; this method does not inspect either list.
        bizCertificateApplicationAttachmentService.insertOrDelAttachment(applicationId,bizAttachmentModules,delAttachmentIds);
        // The result is true once the id check passes; the individual save results above are not
        // examined.
        return true;
    }

    /**
     * 复制数据
     *
     * @param bizCertificateApplicationEntity
     * @return
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public BizCertificateApplicationEntity copyApplicationData(BizCertificateApplicationEntity bizCertificateApplicationEntity) throws Exception {
        // The source id is kept for reading the child rows, because the passed entity itself is
        // reused and becomes the new main row.
        String applicationIdAgo = bizCertificateApplicationEntity.getId();
        //保存主表
        bizCertificateApplicationEntity.setId(null);
        // The copy starts again at status 1, and creator and modifier fields are cleared so it
        // carries none of the source's audit values.
        bizCertificateApplicationEntity.setStatus(1);
        bizCertificateApplicationEntity.setCreatorTime(null);
        bizCertificateApplicationEntity.setCreatorUserId(null);
        bizCertificateApplicationEntity.setCreatorUserRealName(null);
        bizCertificateApplicationEntity.setLastModifyTime(null);
        bizCertificateApplicationEntity.setLastModifyUserId(null);
        bizCertificateApplicationEntity.setLastModifyUserRealName(null);
        save(bizCertificateApplicationEntity);
        // save has written the generated id back onto the entity; every child row copied below is
        // pointed at this id.
        String applicationId = bizCertificateApplicationEntity.getId();

        //复制关联数据
        List<BizCertificateApplicationAddressRelationEntity> addressList = bizCertificateApplicationAddressRelationService.queryByApplicationId(applicationIdAgo);
        // Every list-valued child follows one pattern: read by the source id, repoint each row to
        // the new application, and null its id so saveBatch inserts fresh rows and leaves the
        // source rows untouched. An empty result copies nothing.
        if (!CollectionUtils.isEmpty(addressList)) {
            for (BizCertificateApplicationAddressRelationEntity temp : addressList) {
                temp.setApplicationId(applicationId);
                temp.setId(null);
            }
            bizCertificateApplicationAddressRelationService.saveBatch(addressList);
        }
        // Single-record children (the Jg and JcYz records, organizational, secrecy memo,
        // confidentiality and supervise) are read, repointed and inserted one by one without an
        // emptiness check.
        BizCertificateApplicationOtherBasicJgEntity otherBasic = bizCertificateApplicationOtherBasicJgService.queryByApplicationId(applicationIdAgo);
        otherBasic.setApplicationId(applicationId);
        otherBasic.setId(null);
        bizCertificateApplicationOtherBasicJgService.save(otherBasic);
        BizCertificateApplicationOtherBasicJcYzEntity otherBasicJcYz = bizCertificateApplicationOtherBasicJcYzService.queryByApplicationId(applicationIdAgo);
        otherBasicJcYz.setApplicationId(applicationId);
        otherBasicJcYz.setId(null);
        bizCertificateApplicationOtherBasicJcYzService.save(otherBasicJcYz);
        List<BizCertificateApplicationTypeBasicEntity> typeBasics = bizCertificateApplicationTypeBasicService.queryByApplicationId(applicationIdAgo);
        if (!CollectionUtils.isEmpty(typeBasics)) {
            for (BizCertificateApplicationTypeBasicEntity temp : typeBasics) {
                temp.setApplicationId(applicationId);
                temp.setId(null);
            }
            bizCertificateApplicationTypeBasicService.saveBatch(typeBasics);
        }
        BizCertificateApplicationOrganizationalEntity organizational = bizCertificateApplicationOrganizationalService.queryByApplicationId(applicationIdAgo);
        organizational.setApplicationId(applicationId);
        organizational.setId(null);
        bizCertificateApplicationOrganizationalService.save(organizational);
        List<BizCertificateApplicationManagePersonEntity> managePersons = bizCertificateApplicationManagePersonService.queryByApplicationId(applicationIdAgo);
        if (!CollectionUtils.isEmpty(managePersons)) {
            for (BizCertificateApplicationManagePersonEntity temp : managePersons) {
                temp.setApplicationId(applicationId);
                temp.setId(null);
            }
            bizCertificateApplicationManagePersonService.saveBatch(managePersons);
        }
        List<BizCertificateApplicationCultivateEntity> cultivates = bizCertificateApplicationCultivateService.queryByApplicationId(applicationIdAgo);
        if (!CollectionUtils.isEmpty(cultivates)) {
            for (BizCertificateApplicationCultivateEntity temp : cultivates) {
                temp.setApplicationId(applicationId);
                temp.setId(null);
            }
            bizCertificateApplicationCultivateService.saveBatch(cultivates);
        }
        List<BizCertificateOfApplicationEntity> certificates = bizCertificateOfApplicationService.queryByApplicationId(applicationIdAgo);
        if (!CollectionUtils.isEmpty(certificates)) {
            for (BizCertificateOfApplicationEntity temp : certificates) {
                temp.setApplicationId(applicationId);
                temp.setId(null);
            }
            bizCertificateOfApplicationService.saveBatch(certificates);
        }
        List<BizCertificateApplicationBmPersonEntity> bmPersons = bizCertificateApplicationBmPersonService.queryByApplicationId(applicationIdAgo);
        if (!CollectionUtils.isEmpty(bmPersons)) {
            for (BizCertificateApplicationBmPersonEntity temp : bmPersons) {
                temp.setApplicationId(applicationId);
                temp.setId(null);
            }
            bizCertificateApplicationBmPersonService.saveBatch(bmPersons);
        }
        List<BizCertificateApplicationBmzzPersonEntity> bmzzPersons = bizCertificateApplicationBmzzPersonService.queryByApplicationId(applicationIdAgo);
        if (!CollectionUtils.isEmpty(bmzzPersons)) {
            for (BizCertificateApplicationBmzzPersonEntity temp : bmzzPersons) {
                temp.setApplicationId(applicationId);
                temp.setId(null);
            }
            bizCertificateApplicationBmzzPersonService.saveBatch(bmzzPersons);
        }
        BizCertificateApplicationSecrecyMemoEntity secrecyMemoEntity = bizCertificateApplicationSecrecyMemoService.queryByApplicationId(applicationIdAgo);
        secrecyMemoEntity.setApplicationId(applicationId);
        secrecyMemoEntity.setId(null);
        bizCertificateApplicationSecrecyMemoService.save(secrecyMemoEntity);
        BizCertificateApplicationConfidentialityEntity confidentiality = bizCertificateApplicationConfidentialityService.queryByApplicationId(applicationIdAgo);
        confidentiality.setApplicationId(applicationId);
        confidentiality.setId(null);
        bizCertificateApplicationConfidentialityService.save(confidentiality);
        BizCertificateApplicationSuperviseEntity supervise = bizCertificateApplicationSuperviseService.queryByApplicationId(applicationIdAgo);
        supervise.setApplicationId(applicationId);
        supervise.setId(null);
        bizCertificateApplicationSuperviseService.save(supervise);
        List<BizCertificateApplicationAttachmentEntity> list = bizCertificateApplicationAttachmentService.queryByApplicationId(applicationIdAgo);
        if (!CollectionUtils.isEmpty(list)) {
            for (BizCertificateApplicationAttachmentEntity temp : list) {
                // Application attachments link through bizId, so the new application id goes into
                // bizId here rather than into an applicationId field.
                temp.setBizId(applicationId);
                temp.setId(null);
            }
            bizCertificateApplicationAttachmentService.saveBatch(list);
        }
        List<BizCertificateApplicationBmSystemEntity> systems = bizCertificateApplicationBmSystemService.queryByApplicationId(applicationIdAgo);
        if (!CollectionUtils.isEmpty(systems)) {
            for (BizCertificateApplicationBmSystemEntity temp : systems) {
                temp.setApplicationId(applicationId);
                temp.setId(null);
            }
            bizCertificateApplicationBmSystemService.saveBatch(systems);
        }

        // Project ids are generated up front instead of left null, because income and project
        // attachment rows refer to projects by id; the map records old id to new id, e.g. a
        // project P1 saved as new id U1 lets an income row with projectId P1 be written with U1.
        List<BizCertificateApplicationProjectEntity> projects = bizCertificateApplicationProjectService.queryByApplicationId(applicationIdAgo, null);
        Map<String, String> projectIdMap = new HashMap<>();
        if (!CollectionUtils.isEmpty(projects)) {
            for (BizCertificateApplicationProjectEntity temp : projects) {
                String uuId = RandomUtil.uuId();
                String projectId = temp.getId();
                temp.setApplicationId(applicationId);
                temp.setId(uuId);
                projectIdMap.put(projectId, uuId);
            }
            bizCertificateApplicationProjectService.saveBatch(projects);
            //复制项目的年收入，项目附件
            List<BizCertificateApplicationProjectIncomeEntity> incomes = bizCertificateApplicationProjectIncomeService.queryByApplicationId(applicationIdAgo);
            if (!CollectionUtils.isEmpty(incomes)) {
                for (BizCertificateApplicationProjectIncomeEntity temp : incomes) {
                    temp.setProjectId(projectIdMap.get(temp.getProjectId()));
                    temp.setApplicationId(applicationId);
                    temp.setId(null);
                }
                bizCertificateApplicationProjectIncomeService.saveBatch(incomes);
            }

            List<BizCertificateApplicationProjectAttachmentEntity> attachmentEntities = bizCertificateApplicationProjectAttachmentService.queryByApplicationId(applicationIdAgo);
            if (!CollectionUtils.isEmpty(attachmentEntities)) {
                for (BizCertificateApplicationProjectAttachmentEntity temp : attachmentEntities) {
                    // Project attachments reference their project through bizId, which is remapped
                    // with the same old-to-new project id map.
                    temp.setBizId(projectIdMap.get(temp.getBizId()));
                    temp.setApplicationId(applicationId);
                    temp.setId(null);
                }
                bizCertificateApplicationProjectAttachmentService.saveBatch(attachmentEntities);
            }
        }
        // The returned object is the caller's own entity, now holding the copy's new id, status 1
        // and cleared audit fields.
        return bizCertificateApplicationEntity;
    }

    /**
     * Gathers the data for the Jg document into a map keyed by CompanyApplicationDataKey codes:
     * the company, the application, four joined address strings, the Jg "other basic" record,
     * confidentiality, secrecy memo, supervise and both person lists. Despite the transaction it
     * only reads.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public Map<String, Object> createApplicationBookOfJg(BizCertificateApplicationEntity bizCertificateApplicationEntity, boolean checkFlag) throws Exception {
        Map<String, Object> map = new HashMap<>();
        String applicationId = bizCertificateApplicationEntity.getId();
        //企业信息
        BizCompanyEntity bizCompanyEntity = bizCompanyService.queryCurrentCompany();
        map.put(CompanyApplicationDataKey.COMPANY.getCode(), bizCompanyEntity);

        //申报信息
        map.put(CompanyApplicationDataKey.APPLICATION.getCode(), bizCertificateApplicationEntity);
        // Each address type is joined into one string, with every entry rendered as address, then
        // "(memo)" when the memo has text, then ";": two secret rows "A" with memo "m" and "B"
        // with none give "A(m);B;". Types are matched exactly, other types are skipped, and a type
        // with no rows yields "".
        StringBuilder secretAddress = new StringBuilder();
        StringBuilder businessAddress = new StringBuilder();
        StringBuilder scientificAddress = new StringBuilder();
        StringBuilder communicationAddress = new StringBuilder();
        List<BizCertificateApplicationAddressRelationEntity> addressList = bizCertificateApplicationAddressRelationService.queryByApplicationId(applicationId);
        if (!CollectionUtils.isEmpty(addressList)) {
            for (BizCertificateApplicationAddressRelationEntity temp : addressList) {
                String memo = temp.getMemo();
                if ("secret".equals(temp.getAddressType())) {
                    secretAddress.append(temp.getAddress());
                    if (StringUtils.hasText(memo)) {
                        secretAddress.append("(").append(memo).append(")");
                    }

                    secretAddress.append(";");
                }
                if ("business".equals(temp.getAddressType())) {
                    businessAddress.append(temp.getAddress());
                    if (StringUtils.hasText(memo)) {
                        businessAddress.append("(").append(memo).append(")");
                    }
                    businessAddress.append(";");
                }
                if ("communication".equals(temp.getAddressType())) {
                    communicationAddress.append(temp.getAddress());
                    if (StringUtils.hasText(memo)) {
                        communicationAddress.append("(").append(memo).append(")");
                    }
                    communicationAddress.append(";");
                }
                if ("scientific".equals(temp.getAddressType())) {
                    scientificAddress.append(temp.getAddress());
                    // For scientific addresses the bracketed text is the secret type, not the
                    // memo.
                    memo = temp.getSecretType();
                    if (StringUtils.hasText(memo)) {
                        scientificAddress.append("(").append(memo).append(")");
                    }
                    scientificAddress.append(";");
                }
            }
        }
        map.put(CompanyApplicationDataKey.SECRET_ADDRESS.getCode(), secretAddress.toString());
        map.put(CompanyApplicationDataKey.BUSINESS_ADDRESS.getCode(), businessAddress.toString());
        map.put(CompanyApplicationDataKey.COMMUNICATION_ADDRESS.getCode(), communicationAddress.toString());
        map.put(CompanyApplicationDataKey.SCIENTIFIC_ADDRESS.getCode(), scientificAddress.toString());
        BizCertificateApplicationOtherBasicJgEntity otherBasic = bizCertificateApplicationOtherBasicJgService.queryByApplicationId(applicationId);
        // The Jg record goes under the shared OTHER_BASIC key, the same key under which the JcYz
        // builder stores its own record type.
        map.put(CompanyApplicationDataKey.OTHER_BASIC.getCode(), otherBasic);
        BizCertificateApplicationConfidentialityEntity confidentiality = bizCertificateApplicationConfidentialityService.queryByApplicationId(applicationId);
        map.put(CompanyApplicationDataKey.CONFIDENTIALITY.getCode(), confidentiality);
        List<BizCertificateApplicationBmPersonEntity> bmPersons = bizCertificateApplicationBmPersonService.queryByApplicationId(applicationId);
        map.put(CompanyApplicationDataKey.BM_PERSONS.getCode(), bmPersons);
        BizCertificateApplicationSecrecyMemoEntity secrecyMemoEntity = bizCertificateApplicationSecrecyMemoService.queryByApplicationId(applicationId);
        map.put(CompanyApplicationDataKey.SECRECY_MEMO_ENTITY.getCode(), secrecyMemoEntity);
        List<BizCertificateApplicationBmzzPersonEntity> bmzzPersons = bizCertificateApplicationBmzzPersonService.queryByApplicationId(applicationId);
        map.put(CompanyApplicationDataKey.BMZZ_PERSONS.getCode(), bmzzPersons);
        BizCertificateApplicationSuperviseEntity supervise = bizCertificateApplicationSuperviseService.queryByApplicationId(applicationId);
        map.put(CompanyApplicationDataKey.SUPERVISE.getCode(), supervise);
        return map;
    }

    /**
     * Builds the JcYz document map the same way as the Jg builder for the company, application and
     * addresses. It then adds the JcYz "other basic" record, type basics, organizational data,
     * managers, training rows, projects, secrecy memo, BM persons, BM systems and certificates.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public Map<String, Object> createApplicationBookOfJcYz(BizCertificateApplicationEntity bizCertificateApplicationEntity, boolean checkFlag) throws Exception {
        Map<String, Object> map = new HashMap<>();
        String applicationId = bizCertificateApplicationEntity.getId();
        //企业信息
        BizCompanyEntity bizCompanyEntity = bizCompanyService.queryCurrentCompany();
        map.put(CompanyApplicationDataKey.COMPANY.getCode(), bizCompanyEntity);

        //申报信息
        map.put(CompanyApplicationDataKey.APPLICATION.getCode(), bizCertificateApplicationEntity);
        // The address strings are built exactly as in the Jg builder: "address(memo);" per entry,
        // with the secret type in brackets for scientific addresses.
        StringBuilder secretAddress = new StringBuilder();
        StringBuilder businessAddress = new StringBuilder();
        StringBuilder scientificAddress = new StringBuilder();
        StringBuilder communicationAddress = new StringBuilder();
        List<BizCertificateApplicationAddressRelationEntity> addressList = bizCertificateApplicationAddressRelationService.queryByApplicationId(applicationId);
        if (!CollectionUtils.isEmpty(addressList)) {
            for (BizCertificateApplicationAddressRelationEntity temp : addressList) {
                String memo = temp.getMemo();
                if ("secret".equals(temp.getAddressType())) {
                    secretAddress.append(temp.getAddress());
                    if (StringUtils.hasText(memo)) {
                        secretAddress.append("(").append(memo).append(")");
                    }

                    secretAddress.append(";");
                }
                if ("business".equals(temp.getAddressType())) {
                    businessAddress.append(temp.getAddress());
                    if (StringUtils.hasText(memo)) {
                        businessAddress.append("(").append(memo).append(")");
                    }
                    businessAddress.append(";");
                }
                if ("communication".equals(temp.getAddressType())) {
                    communicationAddress.append(temp.getAddress());
                    if (StringUtils.hasText(memo)) {
                        communicationAddress.append("(").append(memo).append(")");
                    }
                    communicationAddress.append(";");
                }
                if ("scientific".equals(temp.getAddressType())) {
                    scientificAddress.append(temp.getAddress());
                    memo = temp.getSecretType();
                    if (StringUtils.hasText(memo)) {
                        scientificAddress.append("(").append(memo).append(")");
                    }
                    scientificAddress.append(";");
                }
            }
        }
        map.put(CompanyApplicationDataKey.SECRET_ADDRESS.getCode(), secretAddress.toString());
        map.put(CompanyApplicationDataKey.BUSINESS_ADDRESS.getCode(), businessAddress.toString());
        map.put(CompanyApplicationDataKey.COMMUNICATION_ADDRESS.getCode(), communicationAddress.toString());
        map.put(CompanyApplicationDataKey.SCIENTIFIC_ADDRESS.getCode(), scientificAddress.toString());
        BizCertificateApplicationOtherBasicJcYzEntity otherBasic = bizCertificateApplicationOtherBasicJcYzService.queryByApplicationId(applicationId);
        map.put(CompanyApplicationDataKey.OTHER_BASIC.getCode(), otherBasic);
        List<BizCertificateApplicationTypeBasicEntity> typeBasics = bizCertificateApplicationTypeBasicService.queryByApplicationId(applicationId);
        // A null list is replaced by an empty one so this key always holds a list. The same is
        // done for managers, training rows, projects, BM systems and certificates below.
        if (typeBasics == null) {
            typeBasics = new ArrayList<>();
        }
        map.put(CompanyApplicationDataKey.TYPE_BASICS.getCode(), typeBasics);
        BizCertificateApplicationOrganizationalEntity organizational = bizCertificateApplicationOrganizationalService.queryByApplicationId(applicationId);
        map.put(CompanyApplicationDataKey.ORGANIZATIONAL.getCode(), organizational);
        List<BizCertificateApplicationManagePersonEntity> managePersons = bizCertificateApplicationManagePersonService.queryByApplicationId(applicationId);
        if (managePersons == null) {
            managePersons = new ArrayList<>();
        }
        map.put(CompanyApplicationDataKey.MANAGE_PERSONS.getCode(), managePersons);

        List<BizCertificateApplicationCultivateEntity> cultivates = bizCertificateApplicationCultivateService.queryByApplicationId(applicationId);
        if (cultivates == null) {
            cultivates = new ArrayList<>();
        }
        map.put(CompanyApplicationDataKey.CULTIVATES.getCode(), cultivates);

        // Projects are read with true as the second argument, whereas copyApplicationData passes
        // null; how the flag changes the query is decided inside the project service.
        List<BizCertificateApplicationProjectEntity> projects = bizCertificateApplicationProjectService.queryByApplicationId(applicationId, true);
        if (projects == null) {
            projects = new ArrayList<>();
        }
        map.put(CompanyApplicationDataKey.PROJECTS.getCode(), projects);

        BizCertificateApplicationSecrecyMemoEntity secrecyMemoEntity = bizCertificateApplicationSecrecyMemoService.queryByApplicationId(applicationId);
        map.put(CompanyApplicationDataKey.SECRECY_MEMO_ENTITY.getCode(), secrecyMemoEntity);
        List<BizCertificateApplicationBmPersonEntity> bmPersons = bizCertificateApplicationBmPersonService.queryByApplicationId(applicationId);
        map.put(CompanyApplicationDataKey.BM_PERSONS.getCode(), bmPersons);

        List<BizCertificateApplicationBmSystemEntity> systemEntities = bizCertificateApplicationBmSystemService.queryByApplicationId(applicationId);
        if (systemEntities == null) {
            systemEntities = new ArrayList<>();
        }
        map.put(CompanyApplicationDataKey.BM_SYSTEMS.getCode(), systemEntities);

        List<BizCertificateOfApplicationEntity> certificates = bizCertificateOfApplicationService.queryByApplicationId(applicationId);
        if (certificates == null) {
            certificates = new ArrayList<>();
        }
        map.put(CompanyApplicationDataKey.CERTIFICATES.getCode(), certificates);
        return map;
    }

    /**
     * Exports every table row for the given application ids, one IN query per table, into a map of
     * lists. The sixteen keys are the plain names plus the BM_SYSTEMS code, exactly the keys
     * readFile parses back, so an export of this map can be imported by readFile.
     */
    @Override
    public Map<String, Object> getApplicationInfo(List<String> ids) {
        Map<String, Object> map = new HashMap<>();
        // selectBatchIds returns only the main rows that exist; ids with no row are simply absent
        // from the list.
        List<BizCertificateApplicationEntity> bizCertificateApplicationEntities = this.baseMapper.selectBatchIds(ids);
        map.put("application",bizCertificateApplicationEntities);
        QueryWrapper<BizCertificateApplicationAddressRelationEntity> addressQuery = new QueryWrapper<>();
        addressQuery.lambda().in(BizCertificateApplicationAddressRelationEntity::getApplicationId,ids);
        List<BizCertificateApplicationAddressRelationEntity> address = bizCertificateApplicationAddressRelationService.list(addressQuery);
        map.put("address",address);
        QueryWrapper<BizCertificateApplicationOtherBasicJcYzEntity> otherBasicJcQuery = new QueryWrapper<>();
        otherBasicJcQuery.lambda().in(BizCertificateApplicationOtherBasicJcYzEntity::getApplicationId,ids);
        List<BizCertificateApplicationOtherBasicJcYzEntity> otherBasicJc = bizCertificateApplicationOtherBasicJcYzService.list(otherBasicJcQuery);
        map.put("otherBasicJc",otherBasicJc);
        QueryWrapper<BizCertificateApplicationOtherBasicJgEntity> otherBasicJgQuery = new QueryWrapper<>();
        otherBasicJgQuery.lambda().in(BizCertificateApplicationOtherBasicJgEntity::getApplicationId,ids);
        List<BizCertificateApplicationOtherBasicJgEntity> otherBasicJg = bizCertificateApplicationOtherBasicJgService.list(otherBasicJgQuery);
        map.put("otherBasicJg",otherBasicJg);
        QueryWrapper<BizCertificateApplicationTypeBasicEntity> basicQuery = new QueryWrapper<>();
        basicQuery.lambda().in(BizCertificateApplicationTypeBasicEntity::getApplicationId,ids);
        List<BizCertificateApplicationTypeBasicEntity> basic = bizCertificateApplicationTypeBasicService.list(basicQuery);
        map.put("basic",basic);
        QueryWrapper<BizCertificateApplicationOrganizationalEntity> organizationalQuery = new QueryWrapper<>();
        organizationalQuery.lambda().in(BizCertificateApplicationOrganizationalEntity::getApplicationId,ids);
        List<BizCertificateApplicationOrganizationalEntity> organizational = bizCertificateApplicationOrganizationalService.list(organizationalQuery);
        map.put("organizational",organizational);
        QueryWrapper<BizCertificateApplicationManagePersonEntity> managePersonQuery = new QueryWrapper<>();
        managePersonQuery.lambda().in(BizCertificateApplicationManagePersonEntity::getApplicationId,ids);
        List<BizCertificateApplicationManagePersonEntity> managePerson = bizCertificateApplicationManagePersonService.list(managePersonQuery);
        map.put("managePerson",managePerson);
        QueryWrapper<BizCertificateApplicationCultivateEntity> cultivateQuery = new QueryWrapper<>();
        cultivateQuery.lambda().in(BizCertificateApplicationCultivateEntity::getApplicationId,ids);
        List<BizCertificateApplicationCultivateEntity> cultivate = bizCertificateApplicationCultivateService.list(cultivateQuery);
        map.put("cultivate",cultivate);
        QueryWrapper<BizCertificateOfApplicationEntity> certificateInfoQuery = new QueryWrapper<>();
        certificateInfoQuery.lambda().in(BizCertificateOfApplicationEntity::getApplicationId,ids);
        List<BizCertificateOfApplicationEntity> certificateInfo = bizCertificateOfApplicationService.list(certificateInfoQuery);
        map.put("certificateInfo",certificateInfo);
        QueryWrapper<BizCertificateApplicationProjectEntity> projectQuery = new QueryWrapper<>();
        projectQuery.lambda().in(BizCertificateApplicationProjectEntity::getApplicationId,ids);
        List<BizCertificateApplicationProjectEntity> project = bizCertificateApplicationProjectService.list(projectQuery);
        map.put("project",project);

        QueryWrapper<BizCertificateApplicationBmPersonEntity> bmPersonQuery = new QueryWrapper<>();
        bmPersonQuery.lambda().in(BizCertificateApplicationBmPersonEntity::getApplicationId,ids);
        List<BizCertificateApplicationBmPersonEntity> bmPerson = bizCertificateApplicationBmPersonService.list(bmPersonQuery);
        map.put("bmPerson",bmPerson);
        QueryWrapper<BizCertificateApplicationBmzzPersonEntity> bmzzPersonQuery = new QueryWrapper<>();
        bmzzPersonQuery.lambda().in(BizCertificateApplicationBmzzPersonEntity::getApplicationId,ids);
        List<BizCertificateApplicationBmzzPersonEntity> bmzzPerson = bizCertificateApplicationBmzzPersonService.list(bmzzPersonQuery);
        map.put("bmzzPerson",bmzzPerson);

        // BM systems are read through the service's own multi-id query and stored under the enum
        // code rather than a literal key; readFile reads that same code.
        List<BizCertificateApplicationBmSystemEntity> systemEntities = bizCertificateApplicationBmSystemService.queryByApplicationIds(ids);
        map.put(CompanyApplicationDataKey.BM_SYSTEMS.getCode(), systemEntities);

        QueryWrapper<BizCertificateApplicationSecrecyMemoEntity> secrecyMemoQuery = new QueryWrapper<>();
        secrecyMemoQuery.lambda().in(BizCertificateApplicationSecrecyMemoEntity::getApplicationId,ids);
        List<BizCertificateApplicationSecrecyMemoEntity> secrecyMemo = bizCertificateApplicationSecrecyMemoService.list(secrecyMemoQuery);
        map.put("secrecyMemo",secrecyMemo);
        QueryWrapper<BizCertificateApplicationConfidentialityEntity> confidentialityQuery = new QueryWrapper<>();
        confidentialityQuery.lambda().in(BizCertificateApplicationConfidentialityEntity::getApplicationId,ids);
        List<BizCertificateApplicationConfidentialityEntity> confidentiality = bizCertificateApplicationConfidentialityService.list(confidentialityQuery);
        map.put("confidentiality",confidentiality);
        QueryWrapper<BizCertificateApplicationSuperviseEntity> superviseQuery = new QueryWrapper<>();
        superviseQuery.lambda().in(BizCertificateApplicationSuperviseEntity::getApplicationId,ids);
        List<BizCertificateApplicationSuperviseEntity> supervise = bizCertificateApplicationSuperviseService.list(superviseQuery);
        map.put("supervise",supervise);
        return map;
    }

    /**
     * Imports a map whose "data" value is the JSON text of a getApplicationInfo export and whose
     * "applicationAttachment" value is a JSON array of attachment rows. It returns an error
     * message when the data is blank or parses to an empty map, "" when no application rows are
     * present, and null once everything has been saved.
     */
    @Override
    public String readFile(Map map,String tarPath){
        // The "data" value is turned to text with toString before checking, so any object type is
        // accepted as long as its string form is the JSON.
        String applicationInfo = map.get("data").toString();
        if (StringUtil.isEmpty(applicationInfo)){
            return "文件数据错误，上传失败";
        }
         // The JSON is parsed into a plain map whose values are re-serialized with toString below
         // and parsed again into typed entity lists.
         Map<String,Object> applicationData = (Map<String,Object>) JSONUtil.toBean(applicationInfo,Map.class);
         if (applicationData.isEmpty()){
             return "文件数据错误，上传失败";
         }
        // With no application rows the import stops here and writes nothing, returning "" instead
        // of an error message.
        List<BizCertificateApplicationEntity> application = JSONUtil.toList(applicationData.get("application").toString(), BizCertificateApplicationEntity.class);
        if(CollectionUtil.isEmpty(application)){
            return "";
        }
        // The rows keep the ids they were exported with, so saveOrUpdateBatch updates rows that
        // already exist under those ids and inserts the rest; the same holds for every child table
        // below.
        this.saveOrUpdateBatch(application);
        List<BizCertificateApplicationAddressRelationEntity> address = JSONUtil.toList(applicationData.get("address").toString(), BizCertificateApplicationAddressRelationEntity.class);
        // Each child list is saved only when non-empty, so a key holding an empty array leaves
        // that table untouched for the imported applications.
        if (!CollectionUtil.isEmpty(address)){
            bizCertificateApplicationAddressRelationService.saveOrUpdateBatch(address);
        }
        List<BizCertificateApplicationOtherBasicJcYzEntity> otherBasicJc = JSONUtil.toList(applicationData.get("otherBasicJc").toString(), BizCertificateApplicationOtherBasicJcYzEntity.class);
        if (!CollectionUtil.isEmpty(otherBasicJc)){
            bizCertificateApplicationOtherBasicJcYzService.saveOrUpdateBatch(otherBasicJc);
        }
        List<BizCertificateApplicationOtherBasicJgEntity> otherBasicJg = JSONUtil.toList(applicationData.get("otherBasicJg").toString(), BizCertificateApplicationOtherBasicJgEntity.class);
        if (!CollectionUtil.isEmpty(otherBasicJg)){
            bizCertificateApplicationOtherBasicJgService.saveOrUpdateBatch(otherBasicJg);
        }
        List<BizCertificateApplicationTypeBasicEntity> basic = JSONUtil.toList(applicationData.get("basic").toString(), BizCertificateApplicationTypeBasicEntity.class);
        if (!CollectionUtil.isEmpty(basic)){
            bizCertificateApplicationTypeBasicService.saveOrUpdateBatch(basic);
        }
        List<BizCertificateApplicationOrganizationalEntity> organizational = JSONUtil.toList(applicationData.get("organizational").toString(), BizCertificateApplicationOrganizationalEntity.class);
        if (!CollectionUtil.isEmpty(organizational)){
            bizCertificateApplicationOrganizationalService.saveOrUpdateBatch(organizational);
        }

        List<BizCertificateApplicationManagePersonEntity> managePerson = JSONUtil.toList(applicationData.get("managePerson").toString(), BizCertificateApplicationManagePersonEntity.class);
        if (!CollectionUtil.isEmpty(managePerson)){
            bizCertificateApplicationManagePersonService.saveOrUpdateBatch(managePerson);
        }
        List<BizCertificateApplicationCultivateEntity> cultivate = JSONUtil.toList(applicationData.get("cultivate").toString(), BizCertificateApplicationCultivateEntity.class);
        if (!CollectionUtil.isEmpty(cultivate)){
            bizCertificateApplicationCultivateService.saveOrUpdateBatch(cultivate);
        }
        List<BizCertificateOfApplicationEntity> certificateInfo = JSONUtil.toList(applicationData.get("certificateInfo").toString(), BizCertificateOfApplicationEntity.class);
        if (!CollectionUtil.isEmpty(certificateInfo)){
            bizCertificateOfApplicationService.saveOrUpdateBatch(certificateInfo);
        }
        List<BizCertificateApplicationProjectEntity> project = JSONUtil.toList(applicationData.get("project").toString(), BizCertificateApplicationProjectEntity.class);
        if (!CollectionUtil.isEmpty(project)){
            bizCertificateApplicationProjectService.saveOrUpdateBatch(project);
        }
        List<BizCertificateApplicationBmPersonEntity> bmPerson = JSONUtil.toList(applicationData.get("bmPerson").toString(), BizCertificateApplicationBmPersonEntity.class);
        if (!CollectionUtil.isEmpty(bmPerson)){
            bizCertificateApplicationBmPersonService.saveOrUpdateBatch(bmPerson);
        }
        List<BizCertificateApplicationBmzzPersonEntity> bmzzPerson = JSONUtil.toList(applicationData.get("bmzzPerson").toString(), BizCertificateApplicationBmzzPersonEntity.class);
        if (!CollectionUtil.isEmpty(bmzzPerson)){
            bizCertificateApplicationBmzzPersonService.saveOrUpdateBatch(bmzzPerson);
        }
        List<BizCertificateApplicationBmSystemEntity> bizCertificateApplicationBmSystemEntities = JSONUtil.toList(applicationData.get(CompanyApplicationDataKey.BM_SYSTEMS.getCode()).toString(), BizCertificateApplicationBmSystemEntity.class);
        if (!CollectionUtil.isEmpty(bizCertificateApplicationBmSystemEntities)){
            bizCertificateApplicationBmSystemService.saveOrUpdateBatch(bizCertificateApplicationBmSystemEntities);
        }
        List<BizCertificateApplicationSecrecyMemoEntity> secrecyMemo = JSONUtil.toList(applicationData.get("secrecyMemo").toString(), BizCertificateApplicationSecrecyMemoEntity.class);
        if (!CollectionUtil.isEmpty(secrecyMemo)){
            bizCertificateApplicationSecrecyMemoService.saveOrUpdateBatch(secrecyMemo);
        }
        List<BizCertificateApplicationConfidentialityEntity> confidentiality = JSONUtil.toList(applicationData.get("confidentiality").toString(), BizCertificateApplicationConfidentialityEntity.class);
        if (!CollectionUtil.isEmpty(confidentiality)){
            bizCertificateApplicationConfidentialityService.saveOrUpdateBatch(confidentiality);
        }
        List<BizCertificateApplicationSuperviseEntity> supervise = JSONUtil.toList(applicationData.get("supervise").toString(), BizCertificateApplicationSuperviseEntity.class);
        if (!CollectionUtil.isEmpty(supervise)){
            bizCertificateApplicationSuperviseService.saveOrUpdateBatch(supervise);
        }

        //申请表附件
        String attachment = map.get("applicationAttachment").toString();
        // The attachment list comes from the outer map, not from "data", and is saved after all
        // application tables.
        List<BizCertificateApplicationAttachmentEntity> applicationAttachments = JSONUtil.toList(attachment, BizCertificateApplicationAttachmentEntity.class);
        if (!CollectionUtils.isEmpty(applicationAttachments)) {
            for (BizCertificateApplicationAttachmentEntity applicationAttachment : applicationAttachments) {
                // fileUrl is rebuilt as tarPath + id + "." + extension, e.g. tarPath "base/", id
                // "a1" and extension "pdf" give "base/a1.pdf". tarPath is joined as is, so it must
                // end with a separator for the file name to land inside that directory.
                applicationAttachment.setFileUrl(tarPath + applicationAttachment.getId() + "." + applicationAttachment.getFileExtension());
            }
            bizCertificateApplicationAttachmentService.saveOrUpdateBatch(applicationAttachments);
        }
        // null marks a completed import, in contrast to the message strings returned by the
        // earlier exits.
        return null;
    }

}
