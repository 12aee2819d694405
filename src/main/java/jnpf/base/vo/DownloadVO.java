/*
 * A name and url pair for a file the client can download, built with Lombok.
 */
package jnpf.base.vo;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class DownloadVO {

    private String name;

    private String url;
}
