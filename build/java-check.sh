#!/usr/bin/env bash
# Reports the errors of the Java files in build/out-of-build.txt before the Kotlin sources compile
# (build/compile-all.sh shows them only after): compiles those files with javac against the last
# good build (run `mvn compile` first). Errors that name a class of a Kotlin file still out of the
# build are part of the report too; the per-file counts are in target/java-check.txt.
cd "$(dirname "$0")/.." || exit 1
[ -d target/classes/top ] || { echo "run mvn compile first"; exit 1; }
mvn -B -q dependency:build-classpath -Dmdep.outputFile=target/cp.txt >/dev/null 2>&1
files=$(sed -n '/^# Not yet compiling/,$p' build/out-of-build.txt | grep '\.java$' | sed 's|^|src/main/java/|')
rm -rf target/java-check && mkdir -p target/java-check
javac -nowarn -Xmaxerrs 100000 -proc:none -d target/java-check \
  -cp "target/classes:target/generated-sources/r:$(cat target/cp.txt)" $files > target/java-check.log 2>&1
grep -oE '^src/main/java/[^:]*\.java' target/java-check.log | sed 's|src/main/java/||' | sort | uniq -c | sort -rn > target/java-check.txt
cat target/java-check.txt
echo "errors: $(grep -cE '^src/main/java/.*: error:' target/java-check.log); full log: target/java-check.log"
