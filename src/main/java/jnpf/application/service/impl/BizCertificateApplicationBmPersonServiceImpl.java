/*
 * Keeps the people records of a certificate application, sorted by sequence, and saves them in one
 * call together with a linked second list of people and the secrecy memo. The main save method
 * first deletes the ids listed for removal from both people tables, then stamps the application id
 * on every submitted person and upserts them. Last, it copies four fields from the submitted memo
 * onto the stored one. Reads and deletes are filtered on applicationId, and a blank id or empty
 * list gives false or an empty result.
 */
package jnpf.application.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import jnpf.application.entity.BizCertificateApplicationBmPersonEntity;
import jnpf.application.entity.BizCertificateApplicationBmzzPersonEntity;
import jnpf.application.entity.BizCertificateApplicationSecrecyMemoEntity;
import jnpf.application.mapper.BizCertificateApplicationBmPersonMapper;
import jnpf.application.module.BizCertificateApplicationBmPersonModule;
import jnpf.application.service.BizCertificateApplicationBmPersonService;
import jnpf.application.service.BizCertificateApplicationBmzzPersonService;
import jnpf.application.service.BizCertificateApplicationSecrecyMemoService;

import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

@Service
public class BizCertificateApplicationBmPersonServiceImpl extends ServiceImpl<BizCertificateApplicationBmPersonMapper, BizCertificateApplicationBmPersonEntity> implements BizCertificateApplicationBmPersonService {

    /**
     * Service for the second people table, which is handled together with this one in
     * insertOrUpdateCertificateByApplicationId.
     */
    @Resource
    private BizCertificateApplicationBmzzPersonService bizCertificateApplicationBmzzPersonService;

    /**
     * Service for the secrecy memo, read and then updated at the end of
     * insertOrUpdateCertificateByApplicationId.
     */
    @Resource
    private BizCertificateApplicationSecrecyMemoService bizCertificateApplicationSecrecyMemoService;

    /**
     * Returns the application's people in ascending sequence order and never returns null.
     */
    @Override
    public List<BizCertificateApplicationBmPersonEntity> queryByApplicationId(String applicationId) {
        QueryWrapper<BizCertificateApplicationBmPersonEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(BizCertificateApplicationBmPersonEntity::getApplicationId, applicationId);
        queryWrapper.lambda().orderByAsc(BizCertificateApplicationBmPersonEntity::getSequence);
        List<BizCertificateApplicationBmPersonEntity> list = this.list(queryWrapper);
        if(list == null) {
            list = new ArrayList<>();
        }
        return list;
    }

    /**
     * 根据申请ID删除对应人员信息
     * @param applicationId
     * @return
     */
    @Override
    public boolean deleteByApplicationId(String applicationId) {
        // Stays false when the id is blank, so no unfiltered delete is issued.
        boolean remove = false;
        if(StringUtils.hasText(applicationId)) {
            QueryWrapper<BizCertificateApplicationBmPersonEntity> queryWrapper = new QueryWrapper<>();
            queryWrapper.lambda().eq(BizCertificateApplicationBmPersonEntity::getApplicationId, applicationId);
            remove = this.remove(queryWrapper);
        }

        return remove;
    }

    /**
     * 根据申请ID删除对应人员信息
     * @param applicationIds
     * @return
     */
    @Override
    public boolean deleteByApplicationIds(List<String> applicationIds) {
        // An empty or null list returns false at once, so no IN condition with no values is built.
        if(CollectionUtils.isEmpty(applicationIds)) {
            return false;
        }
        QueryWrapper<BizCertificateApplicationBmPersonEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().in(BizCertificateApplicationBmPersonEntity::getApplicationId, applicationIds);
        return this.remove(queryWrapper);
    }

    /**
     * Returns false only when the module or its applicationId is missing, and true in every other
     * case. Deletions run before the upserts, so an id that is both deleted and re-submitted is
     * inserted again.
     */
    @Override
    public boolean insertOrUpdateCertificateByApplicationId(BizCertificateApplicationBmPersonModule bizCertificateApplicationBmPersonModule) {
        if(bizCertificateApplicationBmPersonModule == null || !StringUtils.hasText(bizCertificateApplicationBmPersonModule.getApplicationId())) {
            return false;
        }

        String applicationId = bizCertificateApplicationBmPersonModule.getApplicationId();

        List<String> delBmzzPersonIds = bizCertificateApplicationBmPersonModule.getDelcertificateApplicationBmzzPersonIds();
        if(!CollectionUtils.isEmpty(delBmzzPersonIds)) {
            bizCertificateApplicationBmzzPersonService.removeBatchByIds(delBmzzPersonIds);
        }

        List<String> delcertificateApplicationBmPersonsIds = bizCertificateApplicationBmPersonModule.getDelcertificateApplicationBmPersonsIds();
        if(!CollectionUtils.isEmpty(delcertificateApplicationBmPersonsIds)) {
            this.removeBatchByIds(delcertificateApplicationBmPersonsIds);
        }

        // applicationId is overwritten on each submitted person, so rows always attach to the
        // module's application whatever the client sent.
        List<BizCertificateApplicationBmPersonEntity> certificateApplicationBmPersons = bizCertificateApplicationBmPersonModule.getCertificateApplicationBmPersons();
        if(!CollectionUtils.isEmpty(certificateApplicationBmPersons)) {
            for(BizCertificateApplicationBmPersonEntity certificateApplicationBmPerson : certificateApplicationBmPersons) {
                certificateApplicationBmPerson.setApplicationId(applicationId);
            }
            this.saveOrUpdateBatch(certificateApplicationBmPersons);
        }

        List<BizCertificateApplicationBmzzPersonEntity> certificateApplicationBmzzPersons = bizCertificateApplicationBmPersonModule.getCertificateApplicationBmzzPersons();
        if(!CollectionUtils.isEmpty(certificateApplicationBmzzPersons)) {
            for(BizCertificateApplicationBmzzPersonEntity certificateApplicationBmzzPerson : certificateApplicationBmzzPersons) {
                certificateApplicationBmzzPerson.setApplicationId(applicationId);
            }
            bizCertificateApplicationBmzzPersonService.saveOrUpdateBatch(certificateApplicationBmzzPersons);
        }

        // The stored memo is loaded first so that only the four job and organisation fields below
        // change, while its other columns keep their stored values.
        BizCertificateApplicationSecrecyMemoEntity bizCertificateApplicationSecrecyMemoEntity =
                bizCertificateApplicationSecrecyMemoService.queryByApplicationId(applicationId);
        BizCertificateApplicationSecrecyMemoEntity submittedSecrecyMemo = bizCertificateApplicationBmPersonModule.getCertificateApplicationSecrecyMemoEntities();
        // With no memo submitted, the people changes above stand and the stored memo is left
        // untouched.
        if (submittedSecrecyMemo == null) {
            return true;
        }
        bizCertificateApplicationSecrecyMemoEntity.setBmOrg(submittedSecrecyMemo.getBmOrg());
        bizCertificateApplicationSecrecyMemoEntity.setBmPerson(submittedSecrecyMemo.getBmPerson());
        bizCertificateApplicationSecrecyMemoEntity.setBmLeaderJob(submittedSecrecyMemo.getBmLeaderJob());
        bizCertificateApplicationSecrecyMemoEntity.setBmOrgJob(submittedSecrecyMemo.getBmOrgJob());
        bizCertificateApplicationSecrecyMemoEntity.setApplicationId(applicationId);

        bizCertificateApplicationSecrecyMemoService.saveOrUpdate(bizCertificateApplicationSecrecyMemoEntity);

        return true;
    }
}
