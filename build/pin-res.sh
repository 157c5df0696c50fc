#!/usr/bin/env bash
# Copies src/main/res to target/res and writes target/res/values/public.xml, which pins every
# resource defined there to its id in R.java (R.java is never regenerated). Run from the project root.
set -eu
rm -rf target/res && mkdir -p target && cp -r src/main/res target/res
# "type name id" for every constant of R.java
awk '/public static final class [a-z]+ /{type=$5} /public static final int [A-Za-z0-9_]+=0x/{
  split($0, a, "int "); split(a[2], b, "[=;]"); print type, b[1], b[2]}' src/main/java/com/healthcare/main/R.java > target/r-ids.txt
{
  for d in target/res/*/; do
    t=$(basename "$d"); t=${t%%-*}
    [ "$t" = values ] && continue
    for f in "$d"*; do n=$(basename "$f"); echo "$t ${n%%.*}"; done
  done
  cat target/res/values*/*.xml | grep -oE '<(string|color|dimen|string-array|integer-array|array|style|item type="[a-z]+") name="[^"]+"' |
    sed -E 's/<item type="([a-z]+)"/<\1/; s/<(string-array|integer-array)/<array/; s/^<([a-z]+) name="([^"]+)"/\1 \2/'
  cat target/res/layout*/*.xml | grep -oE '@\+id/[A-Za-z0-9_]+' | sed 's#@+id/#id #'
} | sort -u > target/res-defined.txt
{
  echo '<?xml version="1.0" encoding="utf-8"?>'
  echo '<resources>'
  awk 'NR==FNR {id[$1" "$2]=$3; next}
    { n=$2; gsub(/\./, "_", n); key=$1" "n; if (!(key in id)) { print "not in R.java: " key > "/dev/stderr"; bad=1; next }
      if ($1 == "id") print "  <item type=\"id\" name=\"" $2 "\"/>";
      print "  <public type=\"" $1 "\" name=\"" $2 "\" id=\"" id[key] "\"/>" }
    END { exit bad }' target/r-ids.txt target/res-defined.txt
  echo '</resources>'
} > target/res/values/public.xml
