/*
 * Identifies a throttling bucket by an optional bucket name, a target class and a function name,
 * and derives the command and config names from them.
 */
package io.durg.kirtimukh.throttling;

import com.google.common.base.Strings;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter
@ToString
@Setter
@EqualsAndHashCode
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class ThrottlingBucketKey {
    private String bucketName;
    private Class<?> clazz;
    private String functionName;

    public String getClassName() {
        return clazz.getSimpleName();
    }

    public String getCommandName() {
        // For class Foo and function bar this gives "Foo.bar".
        return getClassName() + "." + functionName;
    }

    public String getConfigName() {
        // A null or empty bucket name falls back to the command name.
        return Strings.isNullOrEmpty(bucketName)?getCommandName():bucketName;
    }
}
