/*
 * Finds Java classes, class-name sets and packages by fully qualified name for Kotlin reflection.
 * The nested onTransact type is the request passed to findClass. A request carries a class id,
 * optional class-file bytes that were read earlier and an optional outer class. Requests are
 * compared field by field, so they can act as keys.
 */
package o;

import java.util.Arrays;
import java.util.Set;

import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClass;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaPackage;
import kotlin.reflect.jvm.internal.impl.name.FqName;

public interface KotlinJavaClassFinder {
    public static final class onTransact {
        public final KotlinClassId classId;
        private final byte[] previouslyFoundClassFileContent;
        private final JavaClass outerClass;

        /**
         * classId goes through KotlinIntrinsics.read; the other two fields may be null.
         */
        private onTransact(KotlinClassId classId, byte[] previouslyFoundClassFileContent, JavaClass outerClass) {
            KotlinIntrinsics.read(classId, "");
            this.classId = classId;
            this.previouslyFoundClassFileContent = previouslyFoundClassFileContent;
            this.outerClass = outerClass;
        }

        /**
         * The mask clears optional fields: bit value 2 sets previouslyFoundClassFileContent to
         * null and bit value 4 sets outerClass to null, so mask 6 keeps only classId.
         */
        public onTransact(KotlinClassId classId, byte[] previouslyFoundClassFileContent, JavaClass outerClass, int mask) {
            this(classId, (mask & 2) != 0 ? null : previouslyFoundClassFileContent, (mask & 4) != 0 ? null : outerClass);
        }

        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("Request(classId=");
            sb.append(this.classId);
            sb.append(", previouslyFoundClassFileContent=");
            sb.append(Arrays.toString(this.previouslyFoundClassFileContent));
            sb.append(", outerClass=");
            sb.append(this.outerClass);
            sb.append(')');
            return sb.toString();
        }

        @Override
        public final int hashCode() {
            // Combines the three fields with the usual multiplier of 31; a null byte array or a
            // null outer class adds 0, and Arrays.hashCode hashes the array by its contents.
            int hashCode = this.classId.hashCode();
            byte[] content = this.previouslyFoundClassFileContent;
            int i = 0;
            int hashCode2 = content == null ? 0 : Arrays.hashCode(content);
            JavaClass outer = this.outerClass;
            if (outer != null) {
                i = outer.hashCode();
            }
            return (((hashCode * 31) + hashCode2) * 31) + i;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof onTransact)) {
                return false;
            }
            onTransact other = (onTransact) obj;
            // Fields are compared in declaration order through
            // KotlinIntrinsics.RemoteActionCompatParcelizer, and the comparison stops at the first
            // mismatch.
            if (!KotlinIntrinsics.RemoteActionCompatParcelizer(this.classId, other.classId)) {
                return false;
            }
            if (!KotlinIntrinsics.RemoteActionCompatParcelizer(this.previouslyFoundClassFileContent, other.previouslyFoundClassFileContent)) {
                return false;
            }
            return KotlinIntrinsics.RemoteActionCompatParcelizer(this.outerClass, other.outerClass);
        }
    }

    Set<String> findClassNames(FqName name);

    JavaClass findClass(onTransact request);

    JavaPackage findContent(FqName name);
}
