#!/usr/bin/env bash
# Compiles every source of src/main/java, the files in build/out-of-build.txt included, and prints
# the errors per file (most first), then the whole log's path. Kotlin is checked first; javac
# reports the Java files' errors only once the Kotlin sources compile.
cd "$(dirname "$0")/.." || exit 1
log=target/compile-all.log
mkdir -p target
mvn -B -Pall compile > "$log" 2>&1
grep -oE '^\[ERROR\] (file://)?[^ ]*/generated-sources/staged/[^:]*\.(kt|java)' "$log" \
  | sed -E 's|.*/generated-sources/staged/||' | sort | uniq -c | sort -rn
echo "errors: $(grep -cE '^\[ERROR\] (file://)?[^ ]*/generated-sources/staged/' "$log") in $(grep -oE '^\[ERROR\] (file://)?[^ ]*/generated-sources/staged/[^:]*' "$log" | sort -u | wc -l) files; full log: $log"
