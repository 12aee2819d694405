/*
 * Manages the licence record that sits beside the company record. queryCurrentAutoParam merges the
 * first company row and the first auto-parameter row into a CompanyVo, with decoded credentials
 * and a progress step. createDesFile serializes that view, encodes it and writes it to a randomly
 * named .lic file. uploadAuthorizationFile reads an uploaded file, decodes it to JSON and checks
 * its socialCreditCode against the current company. It then marks the single auto-parameter row
 * authorized and resets or creates the login user named by the stored account.
 */
package jnpf.basic.service.impl;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.json.JSONUtil;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import jnpf.base.util.RemoveUtil;
import jnpf.basic.entity.BizAutoParamEntity;
import jnpf.basic.entity.BizCompanyEntity;
import jnpf.basic.mapper.BizAutoParamMapper;
import jnpf.basic.service.BizAutoParamService;
import jnpf.basic.service.BizCompanyService;
import jnpf.basic.util.FileHelper;
import jnpf.basic.vo.CompanyVo;
import jnpf.permission.entity.UserEntity;
import jnpf.permission.service.UserService;
import jnpf.util.DesUtil;
import jnpf.util.FilePathUtil;
import jnpf.util.Md5Util;
import jnpf.util.RandomUtil;
import jnpf.util.StringUtil;
import jnpf.util.UserProvider;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;
import org.springframework.web.multipart.MultipartFile;

@Service
public class BizAutoParamServiceImpl extends ServiceImpl<BizAutoParamMapper, BizAutoParamEntity> implements BizAutoParamService {

    @Autowired
    private UserService userService;
    @Autowired
    private UserProvider userProvider;
    @Resource
    private BizCompanyService bizCompanyService;


    /**
     * Returns only the generated file name, not its directory. The file sits under the path
     * FilePathUtil gives for "biz" and holds the AES-encoded JSON of queryCurrentAutoParam.
     */
    @Override
    public String createDesFile() throws Exception {
        CompanyVo entity = this.queryCurrentAutoParam();
        String data = JSONUtil.toJsonStr(entity);
        String key  = DesUtil.aesEncode(data);
        String fileName = RandomUtil.uuId() + ".lic";
        String filePath = FilePathUtil.getFilePath("biz");
        try {
            File file1 = new File(filePath);
            if (!file1.exists()) {
                file1.mkdirs();
            }
            // writetxtfile prints and swallows its own errors, so only failures in creating the
            // directory or the file reach the catch below.
            File file = new File(filePath + "/" + fileName);
            if (!file.exists()) {
                file.createNewFile();
            }
            writetxtfile(filePath + "/" + fileName, key);
        } catch (Exception e) {
            e.printStackTrace();
            throw new Exception("生成文件出错。");
        }
        return fileName;
    }

    /**
     * Reads only the first row of each table. step stays unset when there is no company, becomes 2
     * once a company exists and 3 once an auto-parameter row exists; the later assignment wins.
     */
    @Override
    public CompanyVo queryCurrentAutoParam() {
        CompanyVo companyVo = new CompanyVo();
        BizCompanyEntity bizCompanyEntity;
        List<BizCompanyEntity> companies = bizCompanyService.list();
        if(CollectionUtil.isEmpty(companies)){
            bizCompanyEntity = new BizCompanyEntity();
        }else {
            bizCompanyEntity=companies.get(0);
            companyVo.setStep(2);
        }
        // Company properties are copied first. The auto-parameter fields set below come after, so
        // they replace any same-named values taken from the company.
        BeanUtil.copyProperties(bizCompanyEntity, companyVo);

        List<BizAutoParamEntity> list = this.list();

        BizAutoParamEntity bizAutoParamEntity;
        if(CollectionUtils.isEmpty(list)){
            bizAutoParamEntity = new BizAutoParamEntity();
        }else {
            bizAutoParamEntity=list.get(0);
            companyVo.setStep(3);


        }
        companyVo.setAccount(DesUtil.aesDecode(bizAutoParamEntity.getAccount()));
        companyVo.setComputerInfo(bizAutoParamEntity.getComputerInfo());
        companyVo.setOperatingSystem(bizAutoParamEntity.getOperatingSystem());
        companyVo.setPassword(DesUtil.aesDecode(bizAutoParamEntity.getPassword()));
        // A blank status is reported as the string "false", so a missing record reads as not
        // authorized.
        if(StringUtil.isNotEmpty(bizAutoParamEntity.getStatus())){
            companyVo.setStatus(bizAutoParamEntity.getStatus());
        }else {
            companyVo.setStatus("false");
        }

        return companyVo;
    }


    /**
     * Returns the decoded account and password of the stored record. The map starts with empty
     * strings for both, but every path that does not fill them throws.
     */
    @Override
    @Transactional
    public Map<String, Object> uploadAuthorizationFile(MultipartFile img) throws Exception {
        Map<String, Object> data = new HashMap<>();
        data.put("password","");
        data.put("account","");
        String fileExt = FileHelper.getFileExtName(img.getOriginalFilename());
        if (!checkExt(fileExt)) {
            throw new Exception("上传的文件格式不正确");
        }
        StringBuilder resultStringBuilder=new StringBuilder();
        // Each line is re-joined with "\n", so the text always ends in a newline and CRLF breaks
        // become LF. A read error is only printed; the empty builder then fails the check below.
        try (BufferedReader br = new BufferedReader(new InputStreamReader(img.getInputStream()))) {
            String line = null;
            while ((line = br.readLine()) != null) {
                resultStringBuilder.append(line).append("\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        if(resultStringBuilder==null || StringUtil.isEmpty(resultStringBuilder.toString())){
            throw new Exception("文件授权失败");
        }
        String result=resultStringBuilder.toString();
        // The full file text, not the decoded JSON, is what gets stored as the private key further
        // down.
        String privateKey = DesUtil.desDecode(result);
        Map map = JSONUtil.toBean(privateKey, Map.class);
        if(map==null) {
            throw new Exception("文件授权失败");
        }
        if(map.get("socialCreditCode")==null){
            throw new Exception("文件授权失败");
        }
        // The decoded JSON must carry socialCreditCode, and it must equal the current company's
        // code; otherwise authorization fails.
        String socialCreditCode= map.get("socialCreditCode").toString();
        List<BizAutoParamEntity> list = this.list();
        BizCompanyEntity bizCompanyEntity = bizCompanyService.queryCurrentCompany();
        if(bizCompanyEntity.getSocialCreditCode().equals(socialCreditCode)){
            if(!CollectionUtil.isEmpty(list)){
                List<BizAutoParamEntity> bizAutoParamEntities = this.list();
                // Exactly one auto-parameter row is required. With none, the request fails with
                // the "register locally" error; with more than one, it fails here.
                if(bizAutoParamEntities.size()>1){
                    throw new Exception("授权失败,有多条注册信息");
                }
                BizAutoParamEntity bizAutoParamEntity = bizAutoParamEntities.get(0);
                // The raw file contents are stored and status is set to "true" before any user is
                // touched.
                bizAutoParamEntity.setPrivateKey(result);
                bizAutoParamEntity.setStatus("true");
                this.updateById(bizAutoParamEntity);
                // The login password is stored as the MD5 of the decoded plain password.
                String stringMd5 = Md5Util.getStringMd5(DesUtil.aesDecode(bizAutoParamEntity.getPassword()));
                data.put("password",DesUtil.aesDecode(bizAutoParamEntity.getPassword()));
                data.put("account",DesUtil.aesDecode(bizAutoParamEntity.getAccount()));
                if (userService.isExistByAccount(DesUtil.aesDecode(bizAutoParamEntity.getAccount()))) {
                    UserEntity entity = userService.getUserByAccount(DesUtil.aesDecode(bizAutoParamEntity.getAccount()));
                    // Sets the new hash, enables the user, clears unlock time and error count, and
                    // then ends any online sessions for that id through both removal calls.
                    entity.setPassword(stringMd5);
                    entity.setEnabledMark(1);
                    entity.setUnlockTime(null);
                    entity.setLogErrorCount(0);
                    userService.updatePassword(entity);
                    userProvider.removeOnLine(entity.getId());
                   RemoveUtil.removeOnline(entity.getId());
                } else {
                    // No user has the stored account yet, so one is created with the hashed
                    // password, gender code 3, a fixed role id and a fixed organization id.
                    UserEntity userEntity = new UserEntity();
                    userEntity.setAccount(DesUtil.aesDecode(bizAutoParamEntity.getAccount()));
                    userEntity.setPassword(stringMd5);
                    userEntity.setGender(3);
                    userEntity.setEnabledMark(1);
                    userEntity.setRealName("管理员");
                    userEntity.setRoleId("401072619278832965");
                    userEntity.setOrganizeId("96240625-934F-490B-8AA6-0BC775B18468");
                    userService.create(userEntity);
                }
                return  data;
            }else {
                throw new Exception("授权失败，请本地注册,下载授权文件");
            }
        }else {
            throw new Exception("授权失败");
        }
    }

    /**
     * Creates the file if it is absent. The PrintWriter then truncates it and writes the content
     * in the platform default charset. Any exception is printed and swallowed, so callers cannot
     * tell that a write failed.
     */
    public static void writetxtfile(String filepath, String content) {
        try {
            File file = new File(filepath);
            if (!file.exists()) {
                file.createNewFile();
            }
            PrintWriter pw = new PrintWriter(filepath);
            pw.write(content);
            pw.flush();
            pw.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 检查扩展后缀
     *
     * @param fileExt
     */
    private boolean checkExt(String fileExt) {
        // Matches by suffix, not equality, and ignores case: "LIC" lowercases to "lic" and passes,
        // and "xdata" would pass too.
        String[] types = {"data", "lic"};
        for(String type:types){
            if(fileExt.toLowerCase().endsWith(type.toLowerCase())){
                return true;
            }
        }
        return false;
    }



    /**
     * A standalone entry point that builds the map one -> A -> {title, value list} and prints it
     * as JSON. It never touches the service.
     */
    public static void main(String[] args) {
        HashMap<Object, Object> options = new HashMap<>();
        ArrayList<String> list = new ArrayList<>();
        list.add("1");
        list.add("2");
        list.add("");
        list.add("是");
        list.add("否");
        HashMap<String, Object> option = new HashMap<>();
        option.put("title", "bass");
        option.put("value",  list);
        options.put("A", option);
        HashMap<Object, Object> map = new HashMap<>();
        map.put("one", options);
        String s = JSONUtil.toJsonStr(map);
        System.out.println(s);
        String dd= "{\"A\":{\"title\":\"bass\",\"value\":[\"1\",\"2\",\"\",\"是\",\"否\"]}}";
    }

}
