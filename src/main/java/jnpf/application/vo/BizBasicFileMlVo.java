/*
 * Pairs one BizBasicFileMlEntity with a list of attachment ids.
 */
package jnpf.application.vo;

import java.util.List;

import jnpf.application.entity.BizBasicFileMlEntity;
import lombok.Data;

@Data
public class BizBasicFileMlVo {
    private BizBasicFileMlEntity bizBasicFileMlEntity;
    //附件Id 集合
    private List<String> fileList;
}
