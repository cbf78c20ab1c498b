#!/usr/bin/env bash
# Run by pom.xml before compiling, with the Kotlin version: fetches the libraries of libs/main.txt and
# libs/test.txt as listed (group:artifact:version[:type], no transitive resolution), puts their classes
# into target/classes and target/test-classes, makes R and the resource apk with Debian's aapt, and
# tells Robolectric where the manifest and that apk are.
set -euo pipefail
t=$PWD/target
mkdir -p $t/libs $t/classes $t/test-classes/com/android/tools $t/generated-sources/r

item() {
  echo "<artifactItem><groupId>$1</groupId><artifactId>$2</artifactId><version>$3</version><type>${4:-jar}</type><outputDirectory>$5</outputDirectory></artifactItem>"
}
{
  echo '<project><modelVersion>4.0.0</modelVersion><groupId>libs</groupId><artifactId>libs</artifactId><version>1</version>'
  echo '<build><plugins><plugin><artifactId>maven-dependency-plugin</artifactId><version>3.8.1</version><configuration><artifactItems>'
  for set in main test; do
    while IFS=: read -r group artifact version type; do
      item $group $artifact $version "$type" $t/libs/$set
    done < libs/$set.txt
  done
  item org.jetbrains.kotlin kotlin-compose-compiler-plugin-embeddable $1 jar $t
  echo '</artifactItems></configuration></plugin></plugins></build></project>'
} > $t/libs/pom.xml
mvn -B -q -f $t/libs/pom.xml dependency:copy

# The aars' res, cleaned of what aapt's API 29 does not know, and their packages, for R.
resources=(-S src/main/res)
packages=
for set in main:classes test:test-classes; do
  for lib in $t/libs/${set%:*}/*.?ar; do
    jars=$lib
    if [[ $lib == *.aar ]]; then
      aar=${lib%.aar}
      rm -rf $aar && unzip -q $lib -d $aar
      jars=$(ls $aar/classes.jar $aar/libs/*.jar 2>/dev/null || true)
      if [[ $set == main:* ]]; then
        packages+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $aar/AndroidManifest.xml)
        if [ -d $aar/res ]; then
          rm -rf $aar/res/*-v[3-9][0-9]
          find $aar/res -name '*.xml' -exec sed -i -e 's/ android:lStar="[^"]*"//' \
            -e '/<attr name="android:lStar"\/>/d' -e 's/<id name="\([^"]*\)"\/>/<item type="id" name="\1"\/>/' {} +
          resources+=(-S $aar/res)
        fi
      fi
    fi
    for jar in $jars; do
      unzip -q -o $jar -d $t/${set#*:}
    done
  done
  rm -rf $t/${set#*:}/module-info.class $t/${set#*:}/META-INF/versions
done

aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml "${resources[@]}" \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/r \
  --extra-packages ${packages#:} -F $t/resources.ap_

cat > $t/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=xyz.cytaro.librebible
EOF
