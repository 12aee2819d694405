/*
 * Request body for one batch of unit address changes: entities to insert or update, and ids to
 * delete.
 */
package jnpf.basic.module;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import jnpf.basic.entity.BizCompanyAddressEntity;
import lombok.Data;

@Data
@ApiModel("单位地址信息的新增、修改、删除对象")
public class InsertOrUpdateAddressModule {

    /**
     * Neither list has a default value, so a list left out of the request stays null.
     */
    @ApiModelProperty("新增或许修改的单位地址信息")
    private List<BizCompanyAddressEntity> insertOrUpdateAddressList;
    @ApiModelProperty("需要删除的单位地址Id数组")
    private List<String> deleteIds;
}
