#!/bin/sh
# Build step (generate-sources): sources into target/src, AAR classes onto the classpath,
# resources through Debian's aapt into target/resources.ap_ and the R classes.
set -e
T=target; AAR=$T/aars; X=$T/aar-x; RES=$T/res
rm -rf $T/src $RES $X $T/packages.txt; mkdir -p $T/src $T/classes $RES $X $T/test-classes/com/android/tools
cp -r src/main/java/. $T/src/; [ -d stubs ] && cp -r stubs/. $T/src/

# The app's resources, then each AAR's, mended where aapt v1 with the API-29 framework refuses them.
ARGS=""; cp -r src/main/res $RES/app
for a in $AAR/*.aar; do
  n=$(basename $a .aar); mkdir -p $X/$n
  unzip -qo $a -d $X/$n
  [ -f $X/$n/classes.jar ] && unzip -qo $X/$n/classes.jar -d $T/classes
  for j in $X/$n/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $T/classes; done
  if [ -d $X/$n/res ] && [ -n "$(ls $X/$n/res)" ]; then
    cp -r $X/$n/res $RES/$n; ARGS="$ARGS -S $RES/$n"
  fi
  if [ -s $X/$n/R.txt ]; then
    sed -n 's/.*package="\([^"]*\)".*/\1/p' $X/$n/AndroidManifest.xml | head -1 >> $T/packages.txt
  fi
done
find $RES -type d -regex '.*-v\(3[1-9]\|[4-9][0-9]\)' -prune -exec rm -rf {} +
find $RES -path '*/values*' -name '*.xml' | xargs perl -0pi -e '
  s/<attr name="android:lStar"\s*\/>/<attr name="android_lStar" format="float"\/>/g;
  s/<id name="([^"]+)"\s*\/>/<item type="id" name="$1"\/>/g;
  s/(<attr name="android:[^"]+")\s+format="[^"]*"/$1/g; s/<attr format="[^"]*"\s+(name="android:)/<attr $1/g;
  s/<dimen name="([^"]+)">([^<]*%)<\/dimen>/<item name="$1" type="dimen">$2<\/item>/g;'
find $RES -name '*.xml' ! -path '*/values*' | xargs perl -pi -e 's/"\@id\//"\@+id\//g'

aapt package -f -m --auto-add-overlay --non-constant-id -M src/main/AndroidManifest.xml -S $RES/app $ARGS \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/src -F $T/resources.ap_

# Library R classes: nested classes extend the app's, so their ids are the app's.
R=$T/src/com/makane/nabakrash/R.java
perl -pi -e 's/public static final class (\w+)/public static class $1/' $R
for p in $(sort -u $T/packages.txt) com.myfatoorah.sdk; do
  [ "$p" = com.makane.nabakrash ] && continue
  d=$T/src/$(echo $p | tr . /); mkdir -p $d
  { echo "package $p;"; echo "public final class R {"
    grep -o 'public static class \w\+' $R | awk '{print "  public static class "$4" extends com.makane.nabakrash.R."$4" {}"}'
    echo "}"; } > $d/R.java
done
B=$(pwd)/$T
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.makane.nabakrash\n' \
  $B/resources.ap_ $(pwd)/src/main/AndroidManifest.xml > $T/test-classes/com/android/tools/test_config.properties
